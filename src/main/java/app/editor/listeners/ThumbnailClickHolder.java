package app.editor.listeners;

import app.editor.adapters.ThumbnailAdapter;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoEditing;

/**
 * Routes thumbnail item callbacks back to the listener that opened the list.
 */
public class ThumbnailClickHolder implements ThumbnailAdapter.ThumbnailItemListener{

    public final OpenThumbnailClickListener owner;

    public ThumbnailClickHolder(OpenThumbnailClickListener owner) {
        this.owner = owner;
    }

    // The empty strings keep the preview's font and text.
    @Override
    public void onColorSelected(String colorHex) {
        Activity_PhotoEditing.styleText(owner.activity, colorHex, "", "");
    }
}
