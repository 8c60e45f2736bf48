/*
 * Click listener that sends the share screen's back button through onBackPressed, so any back
 * handling the activity defines also runs.
 */
package app.editor.listeners;

import android.view.View;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoShare;

public class ShareBackClickListener implements View.OnClickListener{

    public final Activity_PhotoShare activity;

    public ShareBackClickListener(Activity_PhotoShare activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
