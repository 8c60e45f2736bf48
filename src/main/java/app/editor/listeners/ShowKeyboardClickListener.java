/*
 * Opens the soft keyboard for the editing screen's text input when clicked.
 */
package app.editor.listeners;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoEditing;

public class ShowKeyboardClickListener implements View.OnClickListener {

    public final Activity_PhotoEditing activity;

    public ShowKeyboardClickListener(Activity_PhotoEditing activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as not directly asked for by the user, so the system may
        // ignore it. The input generally also has to hold focus for the keyboard to appear.
        manager.showSoftInput(Activity_PhotoEditing.getTextInput(activity), InputMethodManager.SHOW_IMPLICIT);
    }
}
