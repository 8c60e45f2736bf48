/*
 * Opens this app's own store listing from the photo selection screen, building the address from
 * the package name the activity reports.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import photo.editor.potrairmodehdcamera.video.maker.Activity_PhotoSelect;

public class RateImageListener implements View.OnClickListener {

    public final Activity_PhotoSelect activity;

    public RateImageListener(Activity_PhotoSelect activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same as OpenPlayStoreListener: this app's own listing, and only a toast when nothing
        // handles market links.
        try {
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(new StringBuilder("market://details?id=").append(
                            activity.getPackageName()).toString())));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
