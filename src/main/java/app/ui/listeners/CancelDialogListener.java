/*
 * No-button handler for the StoreConfirmDialogCompat dialog; it only dismisses the dialog it is
 * clicked on.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(StoreConfirmDialogCompat confirmDialog) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
