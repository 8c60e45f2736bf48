/*
 * Takes a loaded native ad and shows it on the photo-select screen. Each time it runs, it inflates
 * a new google_native_ad view, fills it through showNativeAd, and makes that view the only child
 * of frameLayout.
 */
package app.ui.listeners;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import photo.editor.potrairmodehdcamera.video.maker.Activity_PhotoSelect;
import photo.editor.potrairmodehdcamera.video.maker.R;

public class NativeAdLoader implements c.c.b.a.a.c.j.a_2 {

    public final Activity_PhotoSelect activity;

    public NativeAdLoader(Activity_PhotoSelect activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.c.b.a.a.c.j unifiedNativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.google_native_ad, null);
        Activity_PhotoSelect.showNativeAd(activity, unifiedNativeAd, adView);
        // Clearing the old views first means only one ad view remains when this callback runs
        // again.
        activity.frameLayout.removeAllViews();
        activity.frameLayout.addView(adView);
    }
}
