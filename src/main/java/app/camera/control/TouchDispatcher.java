/*
 * Touch listener that passes each event first to the scale detector, then to the gesture detector,
 * then to the activity's overlay fade. It always returns true, so every gesture is claimed.
 */
package app.camera.control;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import photo.editor.potrairmodehdcamera.video.maker.CameraIntent.CameraActivity;

public class TouchDispatcher implements View.OnTouchListener
{
    public final CameraActivity activity;
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;

    public TouchDispatcher(CameraActivity activity, ScaleGestureDetector scaleDetector, GestureDetector gestureDetector) {
        this.activity = activity;
        this.scaleDetector = scaleDetector;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.scaleDetector.onTouchEvent(event);
        this.gestureDetector.onTouchEvent(event);
        this.activity.fadeOverlay(event);
        // Claiming ACTION_DOWN makes the view deliver the rest of the gesture, which both
        // detectors need to see pinches and scrolls.
        return true;
    }
}
