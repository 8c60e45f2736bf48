package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class OpenInStoreFallbackListener implements DialogInterface.OnClickListener {

    public final StoreConfirmDialogCompat parent;

    public OpenInStoreFallbackListener(StoreConfirmDialogCompat parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        try {
            parent.adapter.context.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(new StringBuilder("market://details?id=").append(parent.adapter.items.get(parent.position).packageName).toString())));
        } catch (ActivityNotFoundException ex) {
            // Reached only when the market intent has no handler; an ActivityNotFoundException
            // from this second call is passed on to the caller.
            parent.adapter.context.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append(parent.adapter.items.get(parent.position).packageName).toString())));
            // Runs only on the web-URL path.
            dialog.dismiss();
        }
    }
}
