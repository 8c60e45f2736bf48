/*
 * Click handler that calls shareToAnyApp on the share activity it was built with; it keeps no
 * other state.
 */
package app.editor.listeners;

import android.view.View;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoShare;

public class ShareSendClickListener implements View.OnClickListener {

    public final Activity_PhotoShare activity;

    public ShareSendClickListener(Activity_PhotoShare activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareToAnyApp();
    }
}
