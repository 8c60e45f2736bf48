/*
 * Seek bar listener that calls the activity's static refreshControls on every progress change;
 * touch start and stop do nothing.
 */
package app.camera.control;

import android.widget.SeekBar;

import photo.editor.potrairmodehdcamera.video.maker.CameraIntent.CameraActivity;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    public final CameraActivity activity;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public SeekBarListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so setProgress calls made in code refresh the controls just as
        // user drags do.
        CameraActivity.refreshControls(this.activity);
    }
}
