package app.editor.listeners;

import c.c.b.a.a.c_2;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoEditing;

public class EditorAdCallback extends c_2 {

    public final Activity_PhotoEditing activity;

    public EditorAdCallback(Activity_PhotoEditing activity) {
        this.activity = activity;
    }

    // A closed interstitial is spent, so the next one is requested at once.
    @Override
    public void I() {
        activity.loadInterstitialAd();
    }
}
