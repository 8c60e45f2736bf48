package app.editor.listeners;

import c.c.b.a.a.c_2;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoCrop;

public class CropCallback extends c_2{

    public final Activity_PhotoCrop activity;

    public CropCallback(Activity_PhotoCrop activity) {
        this.activity = activity;
    }

    @Override
    public void I() {
        activity.loadAd();
    }

    @Override
    public void L() { }

    @Override
    public void b(int i) { }
}
