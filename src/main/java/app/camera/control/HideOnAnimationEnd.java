/*
 * Animation listener that hides the owning shutter listener's flash view once its fade ends; start
 * and repeat events are ignored.
 */
package app.camera.control;

import android.view.View;
import android.view.animation.Animation;

public class HideOnAnimationEnd implements Animation.AnimationListener
{
    public final ShutterClickListener owner;

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    public HideOnAnimationEnd(ShutterClickListener shutterClickListener) {
        this.owner = shutterClickListener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE takes the now transparent flash view out of layout so it no longer covers the
        // preview.
        this.owner.flashView.setVisibility(View.GONE);
    }
}
