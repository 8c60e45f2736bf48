/*
 * Click handler on the photo-select screen that opens Activity_Policy. Unlike ExitNavigator, it
 * does not finish the current activity, so Back returns here.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import photo.editor.potrairmodehdcamera.video.maker.Activity_PhotoSelect;
import photo.editor.potrairmodehdcamera.video.maker.Activity_Policy;

public class PolicyClickListener implements View.OnClickListener {

    public final Activity_PhotoSelect activity;

    public PolicyClickListener(Activity_PhotoSelect activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Activity_Policy.class));
    }
}
