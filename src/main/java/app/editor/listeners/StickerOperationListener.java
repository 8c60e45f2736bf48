/*
 * Handles callbacks from one StickerView created by StickerAddClickListener, keeping the editing
 * screen's view list, image container and current sticker in step. Removal drops the sticker from
 * both the list and the container. Edit selection moves the in-edit flag from the current sticker
 * to the chosen one. Raising moves the sticker to the end of the view list.
 */
package app.editor.listeners;

import app.editor.views.StickerView;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoEditing;

public class StickerOperationListener implements StickerView.StickerOperationCallback{

    public final StickerAddClickListener owner;
    public final StickerView sticker;

    public StickerOperationListener(StickerAddClickListener owner, StickerView sticker) {
        this.owner = owner;
        this.sticker = sticker;
    }

    @Override
    public void onRemoved() {
        // onRemoved acts on the sticker captured at construction, while the other two callbacks
        // use the sticker passed in.
        Activity_PhotoEditing.getViewList(owner.activity).remove(sticker);
        Activity_PhotoEditing.getImageContainer(owner.activity).removeView(sticker);
    }

    @Override
    public void onEditSelected(StickerView sticker) {
        // Clearing the old current sticker first leaves only the chosen one in edit mode. This
        // needs a current sticker to be set already, as StickerAddClickListener does.
        Activity_PhotoEditing.getCurrentSticker(owner.activity).setInEdit(false);
        Activity_PhotoEditing.setCurrentSticker(owner.activity, sticker);
        Activity_PhotoEditing.getCurrentSticker(owner.activity).setInEdit(true);
    }

    // Moves the sticker to the end of the list unless it is already last.
    @Override
    public void onRaised(StickerView sticker) {
        int position = Activity_PhotoEditing.getViewList(owner.activity).indexOf(sticker);
        if (position != Activity_PhotoEditing.getViewList(owner.activity).size() -1) {
            // remove(int) returns the view it took out, and add appends it. Example: raising a in
            // [a, b, c] gives [b, c, a]. The container's child order is not touched. A sticker
            // missing from a non-empty list gives index -1 and throws.
            Activity_PhotoEditing.getViewList(owner.activity).add(Activity_PhotoEditing.getViewList(owner.activity).remove(position));
        }
    }
}
