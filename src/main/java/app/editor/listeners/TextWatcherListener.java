/*
 * Mirrors the watched input's text into the editing activity's preview text view on every change.
 * Only onTextChanged acts, and the before and after callbacks are empty.
 */
package app.editor.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoEditing;

public class TextWatcherListener implements TextWatcher {

    public final Activity_PhotoEditing activity;

    public TextWatcherListener(Activity_PhotoEditing activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    // Only the preview follows the input: setting the input here would call this watcher again.
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole current string is copied, not just the changed range, so deletions and pastes
        // come out the same.
        Activity_PhotoEditing.getPreviewText(activity).setText(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
