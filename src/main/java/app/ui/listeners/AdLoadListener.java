/*
 * Stores a loaded ad and its load time on the splash activity, where SplashNavigator later reads
 * them.
 */
package app.ui.listeners;

import java.util.Date;

import photo.editor.potrairmodehdcamera.video.maker.ActivitySplash;

public class AdLoadListener extends c.c.b.a.a.a.a_2.a_3 {

    public final ActivitySplash activity;

    public AdLoadListener(ActivitySplash activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.b.a.a.a.a_2 appOpenAd) {
        // SplashNavigator checks this flag before it calls appOpenAd, and both are set in this
        // same callback.
        activity.adLoaded = true;
        activity.appOpenAd = appOpenAd;
        // Load time in epoch milliseconds, taken when this callback runs.
        activity.loadTime = (new Date()).getTime();
    }

    /**
     * On failure nothing is recorded, so adLoaded keeps its previous value.
     */
    @Override
    public void a(c.c.b.a.a.m loadAdError) {
        // Ignore
    }
}
