/*
 * Builds and shows the exit screen's thanks dialog on each click, and stores it in
 * activity.dialog. The dialog has no title bar and cannot be cancelled with Back or an outside
 * tap. The feedback button gets an OpenPlayStoreListener and the exit button an
 * ExitDialogClickListener; both receive this listener so they can reach the activity.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import photo.editor.potrairmodehdcamera.video.maker.Activity_Exit;
import photo.editor.potrairmodehdcamera.video.maker.R;

public class ShowExitDialogListener implements View.OnClickListener {

    public final Activity_Exit activity;

    public ShowExitDialogListener(Activity_Exit activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        // Each click creates a new Dialog, which replaces whatever activity.dialog held before.
        activity.dialog = new Dialog(this.activity);
        activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features such as no-title must be requested before setContentView, or the
        // platform throws.
        activity.dialog.setContentView(R.layout.videoeditormixerzone_thanks_dialog);
        activity.dialog.setCancelable(false);

        TextView exit_msg = (TextView) activity.dialog.findViewById(R.id.exit_msg);
        // Produces "For using " followed by the app_name string resource.
        exit_msg.setText(
                new StringBuilder("For using ").append(activity.getString(R.string.app_name))
                        .toString());

        TextView send_feedback = (TextView) activity.dialog.findViewById(R.id.send_feedback);
        send_feedback.setOnClickListener(new OpenPlayStoreListener(this));

        TextView exit_button = (TextView) activity.dialog.findViewById(R.id.exit_dialog);
        exit_button.setOnClickListener(new ExitDialogClickListener(this));

        activity.dialog.show();
    }
}
