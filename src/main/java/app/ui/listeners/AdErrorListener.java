/*
 * Extends c_2 and overrides only b(int), with an empty body, so that callback has no effect.
 */
package app.ui.listeners;

import c.c.b.a.a.c_2;

import photo.editor.potrairmodehdcamera.video.maker.Activity_PhotoSelect;

public class AdErrorListener extends c_2 {

    public AdErrorListener(Activity_PhotoSelect activity) {
    }

    @Override
    public void b(int i) {
        // not used;
    }
}
