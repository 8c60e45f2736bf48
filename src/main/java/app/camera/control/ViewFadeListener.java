/*
 * When an animation ends, this listener shows the activity's overlay view at half opacity and
 * clears the camera view's animating flag; start and repeat events do nothing.
 */
package app.camera.control;

import android.view.View;
import android.view.animation.Animation;

import photo.editor.potrairmodehdcamera.video.maker.CameraIntent.CameraActivity;

public class ViewFadeListener implements Animation.AnimationListener
{
    public final CameraActivity activity;

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    public ViewFadeListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        CameraActivity.getOverlayView(this.activity).setVisibility(View.VISIBLE);
        // The flag is cleared only at the end, so it stays as it was set elsewhere for the whole
        // animation.
        CameraActivity.cameraView.animating = false;
        CameraActivity.getOverlayView(this.activity).setAlpha(0.5f);
    }
}
