package app.editor.listeners;

import app.editor.adapters.ThumbnailAdapter;

/**
 * Routes thumbnail item callbacks back to the listener that opened the list.
 */
public class ThumbnailClickHolder implements ThumbnailAdapter.ThumbnailItemListener{

    public final OpenThumbnailClickListener owner;

    public ThumbnailClickHolder(OpenThumbnailClickListener owner) {
        this.owner = owner;
    }
}
