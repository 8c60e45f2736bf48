package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class OpenInStoreListener implements DialogInterface.OnClickListener {

    public final StoreConfirmDialog parent;

    public OpenInStoreListener(StoreConfirmDialog parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        try {
            parent.adapter.activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(new StringBuilder("market://details?id=").append(parent.adapter.items.get(parent.position).packageName).toString())));

        } catch (ActivityNotFoundException ex) {
            // A failure of this web intent is not caught here.
            parent.adapter.activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append(parent.adapter.items.get(parent.position).packageName).toString())));

            // This dismiss is reached only after the market intent has failed.
            dialog.dismiss();
        }
    }
}
