/*
 * Implements f.c_2 with an empty a override. The share activity passed in is not stored.
 */
package app.editor.listeners;

import c.c.b.a.a.f.b_2;
import c.c.b.a.a.f.c_2;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoShare;

public class ShareCallback implements c_2 {

    public ShareCallback(Activity_PhotoShare activity) { }

    @Override
    public void a(b_2 result) { }
}
