/*
 * Shows the font list on the text editing screen. It hides the keyboard, makes the shared recycler
 * visible with a horizontal, non-reversed layout, then lets showFontList fill it.
 */
package app.editor.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoEditing;

public class OpenFontListClickListener implements View.OnClickListener {

    public final Activity_PhotoEditing activity;

    public OpenFontListClickListener(Activity_PhotoEditing activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_PhotoEditing.hideKeyboard(activity);
        Activity_PhotoEditing.getFontRecycler(activity).setVisibility(View.VISIBLE);
        // A new LinearLayoutManager is set on every click. It replaces any manager the colour
        // button set on the same recycler.
        Activity_PhotoEditing.getFontRecycler(activity).setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        Activity_PhotoEditing.showFontList(activity);
    }
}
