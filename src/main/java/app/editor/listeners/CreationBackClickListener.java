/*
 * Click listener that closes the creations screen by calling finish on the activity it holds. It
 * runs no check and saves nothing first.
 */
package app.editor.listeners;

import android.view.View;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_MyCreation;

public class CreationBackClickListener implements View.OnClickListener{

    public final Activity_MyCreation activity;

    public CreationBackClickListener(Activity_MyCreation activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
