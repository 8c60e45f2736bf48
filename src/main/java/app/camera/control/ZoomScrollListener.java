/*
 * Scroll listener that moves the camera view's zoom in -1..1, mirrors it onto positionSeek as
 * 0..1000 and requests a redraw.
 */
package app.camera.control;

import android.view.GestureDetector;
import android.view.MotionEvent;

import photo.editor.potrairmodehdcamera.video.maker.CameraIntent.CameraActivity;

/**
 * A vertical drag changes zoom and keeps positionSeek in step.
 */
public class ZoomScrollListener extends GestureDetector.SimpleOnGestureListener
{
    public final CameraActivity activity;

    public ZoomScrollListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceY is the old y minus the new y, so an upward drag lowers zoom; a drag of the
        // full view height changes zoom by 2, the whole range, and 50 px on a 1000 px view lowers
        // it by 0.1.
        float zoom = CameraActivity.cameraView.zoom - ((distanceY / ((float) CameraActivity.cameraView.getHeight())) * 2.0f);
        if (zoom < -1.0f) {
            zoom = -1.0f;
        }
        float clampedZoom = zoom > 1.0f ? 1.0f : zoom;
        // -1..1 maps onto 0..1000, so zoom 0 becomes progress 500 and 0.5 becomes 750.
        CameraActivity.positionSeek.setProgress((int) ((1000.0f * (1.0f + clampedZoom)) / 2.0f));
        CameraActivity.cameraView.zoom = clampedZoom;
        // A redraw is requested so the new zoom shows even if nothing else triggers a frame.
        CameraActivity.cameraView.requestRender();
        return true;
    }
}
