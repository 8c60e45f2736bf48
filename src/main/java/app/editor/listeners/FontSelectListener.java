/*
 * Forwards a font name picked in a FontListAdapter list to the editing screen's styleText, which
 * restyles the preview text. Unlike the colour path, it holds the editing activity directly.
 */
package app.editor.listeners;

import app.editor.adapters.FontListAdapter;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoEditing;

public class FontSelectListener implements FontListAdapter.EditorCallback{

    public final Activity_PhotoEditing editing;

    public FontSelectListener(Activity_PhotoEditing editing) {
        this.editing = editing;
    }

    // The empty strings keep the preview's colour and text.
    @Override
    public void onFontSelected(String fontName) {
        Activity_PhotoEditing.styleText(editing, "", fontName, "");
    }
}
