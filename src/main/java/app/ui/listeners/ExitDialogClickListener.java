package app.ui.listeners;

import android.view.View;

public class ExitDialogClickListener implements View.OnClickListener {

    public final ShowExitDialogListener exitDialogListener;

    public ExitDialogClickListener(ShowExitDialogListener exitDialogListener) {
        this.exitDialogListener = exitDialogListener;
    }

    @Override
    public void onClick(View v) {
        // The thanks dialog is closed first so its window doesn't outlive the activity, then
        // every screen of the app is finished.
        exitDialogListener.activity.dialog.dismiss();
        exitDialogListener.activity.finishAffinity();
    }
}
