/*
 * Implements j.a_2 for the creations screen. When its a method receives a j object, it shows the
 * ad card and inflates the small ad layout. It then lets populateNativeAdOf fill that layout and
 * swaps it into the ad container.
 */
package app.editor.listeners;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import c.c.b.a.a.c.j;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_MyCreation;
import photo.editor.potrairmodehdcamera.video.maker.R;

public class NativeAdLoadedListener implements j.a_2 {

    public final Activity_MyCreation activity;

    public NativeAdLoadedListener(Activity_MyCreation activity) {
        this.activity = activity;
    }

    @Override
    public void a(j nativeAd) {
        activity.adCardView.setVisibility(View.VISIBLE);
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_small, null);
        Activity_MyCreation.populateNativeAdOf(activity, nativeAd, unifiedNativeAdView);
        // Existing children are removed first, so repeated calls leave only one ad view in the
        // container.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(unifiedNativeAdView);
    }
}
