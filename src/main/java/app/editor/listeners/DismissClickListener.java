/*
 * Click listener that closes the text editing screen's text dialog by calling dismiss on it.
 * Nothing typed is applied to the preview here.
 */
package app.editor.listeners;

import android.view.View;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoEditing;

public class DismissClickListener implements View.OnClickListener {

    public final Activity_PhotoEditing activity;

    public DismissClickListener(Activity_PhotoEditing activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Activity_PhotoEditing.getTextDialog(activity).dismiss();
    }
}
