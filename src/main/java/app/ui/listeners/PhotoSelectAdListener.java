package app.ui.listeners;

import c.c.b.a.a.c_2;

import photo.editor.potrairmodehdcamera.video.maker.Activity_PhotoSelect;

public class PhotoSelectAdListener extends c_2 {

    public final Activity_PhotoSelect activity;

    public PhotoSelectAdListener(Activity_PhotoSelect activity) {
        this.activity = activity;
    }

    /**
     * I() only calls reloadInterstitial. L() and b(int) do nothing.
     */
    @Override
    public void I() {
        Activity_PhotoSelect.reloadInterstitial(activity);
    }

    @Override
    public void L() {
        //not used;
    }

    @Override
    public void b(int i) {
        //not used;
    }
}
