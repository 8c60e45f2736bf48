/*
 * Turns the editing screen's shared font recycler into a colour picker. It hides the keyboard,
 * sets a horizontal layout and fills the recycler with a ColorListAdapter over the screen's
 * colours. Taps come back through ColorSelectListener.
 */
package app.editor.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.adapters.ColorListAdapter;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoEditing;

public class OpenColorListClickListener implements View.OnClickListener {

    public final Activity_PhotoEditing activity;

    public OpenColorListClickListener(Activity_PhotoEditing activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_PhotoEditing.hideKeyboard(activity);
        // Unlike OpenFontListClickListener, this does not change the recycler's visibility, so the
        // colours only show if the recycler is already visible.
        Activity_PhotoEditing.getFontRecycler(activity).setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        ColorListAdapter adapter = new ColorListAdapter(Activity_PhotoEditing.getColors(activity), activity);
        Activity_PhotoEditing.getFontRecycler(activity).setAdapter(adapter);
        // ColorSelectListener reaches the activity through this object's activity field.
        adapter.listener = new ColorSelectListener(this);
    }
}
