/*
 * Forwards a colour picked in a ColorListAdapter list to the text editing screen's styleText. It
 * reaches that screen through the activity field of the OpenColorListClickListener that built the
 * list.
 */
package app.editor.listeners;

import app.editor.adapters.ColorListAdapter;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoEditing;

public class ColorSelectListener implements ColorListAdapter.ColorItemListener{

    public final OpenColorListClickListener owner;

    public ColorSelectListener(OpenColorListClickListener owner) {
        this.owner = owner;
    }

    // The empty strings keep the preview's font and text.
    @Override
    public void onColorSelected(String colorHex) {
        Activity_PhotoEditing.styleText(owner.activity, colorHex, "", "");
    }
}
