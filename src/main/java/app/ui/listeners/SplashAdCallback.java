/*
 * Callback passed to appOpenAd by SplashNavigator. When its no-argument a() runs, it opens
 * Activity_PhotoSelect and finishes the splash screen. The two other callbacks are empty.
 */
package app.ui.listeners;

import android.content.Intent;

import c.c.b.a.a.k_2;

import photo.editor.potrairmodehdcamera.video.maker.Activity_PhotoSelect;

public class SplashAdCallback extends k_2 {
    public final SplashNavigator splashTask;

    public SplashAdCallback(SplashNavigator splashTask) {
        this.splashTask = splashTask;
    }

    @Override
    public void a() {
        // Leaving the splash screen is done here, not in SplashNavigator, for the case where the
        // ad is shown.
        splashTask.activity.startActivity(new Intent(splashTask.activity, Activity_PhotoSelect.class));
        splashTask.activity.finish();
    }

    @Override
    public void a(c.c.b.a.a.a_2 appOpenAd) {
        // Ignore
    }

    @Override
    public void b() {
        //do nothing
    }
}
