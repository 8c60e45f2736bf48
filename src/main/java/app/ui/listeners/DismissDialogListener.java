/*
 * No-button handler for the StoreConfirmDialog dialog; it dismisses that dialog and does nothing
 * else.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(StoreConfirmDialog confirmDialog) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
