package app.editor.listeners;

import c.c.b.a.a.c_2;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoAdjust;

public class AdjustCallback extends c_2 {

    public final Activity_PhotoAdjust activity;

    public AdjustCallback(Activity_PhotoAdjust activity) {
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
