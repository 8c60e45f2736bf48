/*
 * Dialog button listener that cancels the dialog it is attached to. The DeleteItemClickListener
 * passed to the constructor is not kept.
 */
package app.editor.listeners;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    public CancelDialogListener(DeleteItemClickListener item) { }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
