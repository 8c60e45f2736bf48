/*
 * On a double tap, this gesture listener sets a seek bar back to the progress value it was given.
 * It then raises a one-element flag that another object holding the same array can read, and
 * returns true to claim the event.
 */
package app.camera.control;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.SeekBar;

import photo.editor.potrairmodehdcamera.video.maker.CameraIntent.CameraActivity;

public class DoubleTapSeekListener extends GestureDetector.SimpleOnGestureListener
{
    public final int progress;
    public final SeekBar seekBar;
    public final boolean[] doubleTapped;

    public DoubleTapSeekListener(final CameraActivity activity, final SeekBar seekBar, final int progress, final boolean [] doubleTapped) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.doubleTapped = doubleTapped;
    }

    @Override
    public boolean onDoubleTap(final MotionEvent e) {
        this.seekBar.setProgress(this.progress);
        // The flag is raised after the progress change, and nothing in this class clears it.
        this.doubleTapped[0] = true;
        return true;
    }
}
