/*
 * Touch listener that feeds each event to a gesture detector and reports the event as consumed
 * only when a one-element flag is set. The flag is cleared on each ACTION_DOWN, and events outside
 * the saturation seek bar also drive the activity's overlay fade.
 */
package app.camera.control;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import photo.editor.potrairmodehdcamera.video.maker.CameraIntent.CameraActivity;

public class CameraTouchListener implements View.OnTouchListener
{
    public final CameraActivity activity;
    /**
     * An array is used so the flag can be shared by reference with other objects; this class only
     * clears and reads it.
     */
    public final boolean[] consumed;
    public final GestureDetector gestureDetector;

    public CameraTouchListener(CameraActivity activity, boolean[] consumed, GestureDetector gestureDetector) {
        this.activity = activity;
        this.consumed = consumed;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Clearing at the start of each gesture stops a flag set during an earlier gesture from
        // consuming later events.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.consumed[0] = false;
        }
        if (view != CameraActivity.saturationSeek) {
            this.activity.fadeOverlay(event);
        }
        this.gestureDetector.onTouchEvent(event);
        // The flag is read after the detector has run, so a handler that set it while handling
        // this event makes the event consumed.
        return this.consumed[0];
    }
}
