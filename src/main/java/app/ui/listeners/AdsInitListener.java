/*
 * Handles the ad SDK's initialization result by writing one line to the error log; the status
 * object is never read.
 */
package app.ui.listeners;

import android.util.Log;

import photo.editor.potrairmodehdcamera.video.maker.ActivitySplash;

public class AdsInitListener implements c.c.b.a.a.f.c_2 {

    public AdsInitListener(final ActivitySplash activitySplash) {
    }

    @Override
    public void a(c.c.b.a.a.f.b_2 initializationStatus) {
        Log.e("Mobile Ads :", "Mobile Ads initialize complete!");

    }
}
