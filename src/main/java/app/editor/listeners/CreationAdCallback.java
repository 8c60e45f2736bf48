/*
 * c_2 subclass for the creations screen. Its b override is empty, and the activity argument is not
 * stored.
 */
package app.editor.listeners;

import c.c.b.a.a.c_2;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_MyCreation;

public class CreationAdCallback extends c_2 {

    public CreationAdCallback(Activity_MyCreation activity) { }

    @Override
    public void b(int i) { }
}
