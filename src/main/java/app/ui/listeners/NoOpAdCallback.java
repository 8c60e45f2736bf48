/*
 * Photo-select callback whose only overridden method, a(), is empty.
 */
package app.ui.listeners;

import photo.editor.potrairmodehdcamera.video.maker.Activity_PhotoSelect;

public class NoOpAdCallback extends c.c.b.a.a.r.a_2 {
    public NoOpAdCallback(Activity_PhotoSelect activity) {
    }

    @Override
    public void a() {
        // noop
    }
}
