/*
 * Rotates the rotate screen's original image view to match the seek bar on every change, whether
 * the user or code moved it.
 */
package app.editor.listeners;

import android.widget.SeekBar;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoRotate;

public class RotateSeekBarListener implements SeekBar.OnSeekBarChangeListener{

    public final Activity_PhotoRotate activity;

    public RotateSeekBarListener(Activity_PhotoRotate activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress is used directly as degrees, and setRotation turns only the view, not the
        // bitmap. Example: progress 90 gives a quarter turn clockwise around the view's pivot.
        Activity_PhotoRotate.getOriginalImage(activity).setRotation(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
