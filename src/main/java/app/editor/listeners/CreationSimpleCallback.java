/*
 * a_2 subclass for the creations screen with an empty a override. The activity argument is not
 * stored.
 */
package app.editor.listeners;

import c.c.b.a.a.r.a_2;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_MyCreation;

public class CreationSimpleCallback extends a_2{

    public CreationSimpleCallback(Activity_MyCreation activity) { }

    @Override
    public void a() { }
}
