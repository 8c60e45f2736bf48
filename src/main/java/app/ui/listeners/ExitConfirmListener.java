package app.ui.listeners;

import android.content.DialogInterface;

import photo.editor.potrairmodehdcamera.video.maker.Activity_Exit;

public class ExitConfirmListener implements DialogInterface.OnClickListener {

    public final Activity_Exit activity;

    public ExitConfirmListener(Activity_Exit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // "Yes" to the back key's question leaves the app: every screen of it is finished.
        dialogInterface.dismiss();
        activity.finishAffinity();
    }
}
