/*
 * Click handler on the exit screen that goes back to Activity_PhotoSelect. It starts that activity
 * and then finishes the exit screen, so pressing Back on the photo-select screen does not return
 * here.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import photo.editor.potrairmodehdcamera.video.maker.Activity_Exit;
import photo.editor.potrairmodehdcamera.video.maker.Activity_PhotoSelect;

public class ExitNavigator implements View.OnClickListener {

    public final Activity_Exit activity;

    public ExitNavigator(Activity_Exit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Activity_PhotoSelect.class));
        activity.finish();
    }
}
