/*
 * Runnable that leaves the splash screen. If AdLoadListener has set adLoaded, it shows appOpenAd
 * with a SplashAdCallback, which moves on later. Otherwise it starts Activity_PhotoSelect at once
 * and finishes the splash.
 */
package app.ui.listeners;

import android.content.Intent;

import photo.editor.potrairmodehdcamera.video.maker.ActivitySplash;
import photo.editor.potrairmodehdcamera.video.maker.Activity_PhotoSelect;

public class SplashNavigator implements Runnable {

    public final ActivitySplash activity;

    public SplashNavigator(ActivitySplash activitySplash) {
        this.activity = activitySplash;
    }

    @Override
    public void run() {
        if (activity.adLoaded) {
            // AdLoadListener sets appOpenAd in the same callback that sets adLoaded, so the ad is
            // present here.
            activity.appOpenAd.a(activity, new SplashAdCallback(this));
            //the callback will start the activity
        } else {
            activity.startActivity(new Intent(activity, Activity_PhotoSelect.class));
            activity.finish();
        }
    }
}
