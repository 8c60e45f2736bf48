package app.editor.listeners;

import c.c.b.a.a.c_2;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoRotate;

public class RotateCloseCallback extends c_2{

    public final Activity_PhotoRotate activity;

    public RotateCloseCallback(Activity_PhotoRotate activity) {
        this.activity = activity;
    }

    @Override
    public void I() {
        activity.finish();
    }

    @Override
    public void L() { }

    @Override
    public void b(int i) { }
}
