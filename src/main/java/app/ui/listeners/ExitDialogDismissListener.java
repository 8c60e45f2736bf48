/*
 * Dialog button handler on the exit screen that brings back the bottom bar before it closes a
 * dialog. If the bar is GONE, it is made visible and slid in with anim_bottom_slide. The dialog
 * dismissed is the one given to the constructor, which may differ from the clicked
 * dialogInterface.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.AnimationUtils;

import photo.editor.potrairmodehdcamera.video.maker.Activity_Exit;
import photo.editor.potrairmodehdcamera.video.maker.R;

public class ExitDialogDismissListener implements DialogInterface.OnClickListener {

    public final Activity_Exit activity;
    public final AlertDialog dialog;

    public ExitDialogDismissListener(Activity_Exit activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Only GONE triggers the reveal; a bar that is VISIBLE or INVISIBLE is left as it is.
        if (activity.bottomLayout.getVisibility() == View.GONE) {
            activity.bottomLayout.setVisibility(View.VISIBLE);
            activity.bottomLayout
                    .setAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_bottom_slide));
        }
        dialog.dismiss();
    }
}
