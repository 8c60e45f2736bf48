/*
 * Shutter button handler that plays the system shutter click and shows a flash view. It fades the
 * flash from opaque to transparent over 500 ms with a decelerating curve, then asks the static
 * camera view to take a picture. HideOnAnimationEnd hides the flash when the fade ends.
 * ShutterSaveCallback gets this listener as its owner, so later steps reach the activity through
 * it.
 */
package app.camera.control;

import android.annotation.TargetApi;
import android.media.MediaActionSound;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import photo.editor.potrairmodehdcamera.video.maker.CameraIntent.CameraActivity;

public class ShutterClickListener implements View.OnClickListener
{
    public final CameraActivity activity;
    public final View flashView;
    public final MediaActionSound shutterSound;

    public ShutterClickListener(CameraActivity activity, MediaActionSound shutterSound, View flashView) {
        this.activity = activity;
        this.shutterSound = shutterSound;
        this.flashView = flashView;
    }

    @Override
    @TargetApi(16)
    public void onClick(View v) {
        this.shutterSound.play(MediaActionSound.SHUTTER_CLICK);
        // The view must be visible before the animation starts or the fade would not be seen.
        this.flashView.setVisibility(View.VISIBLE);
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(500);
        anim.setAnimationListener(new HideOnAnimationEnd(this));
        this.flashView.startAnimation(anim);
        // The capture is requested right away, so it runs while the flash is still fading rather
        // than after it.
        CameraActivity.cameraView.takePicture(new ShutterSaveCallback(this));
    }
}
