package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class OpenPlayStoreListener implements View.OnClickListener {

    public final ShowExitDialogListener exitDialogListener;

    public OpenPlayStoreListener(ShowExitDialogListener exitDialogListener) {
        this.exitDialogListener = exitDialogListener;
    }

    public void onClick(View v) {
        try {
            // getPackageName gives this app's own id, so the page opened is for this app and not
            // for a listed one.
            exitDialogListener.activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(new StringBuilder("market://details?id=").append(
                            exitDialogListener.activity.getPackageName()).toString())));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(exitDialogListener.activity,
                    "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
