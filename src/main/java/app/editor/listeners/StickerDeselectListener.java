package app.editor.listeners;

import app.editor.views.EditableViewCallback;
import app.editor.views.StickerView;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoEditing;

public class StickerDeselectListener implements EditableViewCallback {

    public final Activity_PhotoEditing activity;

    public StickerDeselectListener(Activity_PhotoEditing activity) {
        this.activity = activity;
    }

    // The sticker stays current, so a later touch can put it back in edit mode.
    @Override
    public void clearSelection() {
        StickerView sticker = Activity_PhotoEditing.getCurrentSticker(activity);
        if (sticker != null)
            sticker.setInEdit(false);
    }
}
