/*
 * Button handler for a splash-screen dialog. Positive calls activity.retry(). Negative requests a
 * garbage collection and then finishes the splash activity. Any other button does nothing.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import photo.editor.potrairmodehdcamera.video.maker.ActivitySplash;

public class SplashDialogListener implements DialogInterface.OnClickListener {

    public final ActivitySplash activity;

    public SplashDialogListener(ActivitySplash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.retry();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                // System.gc() is only a request to the runtime; finish() runs either way.
                System.gc();
                activity.finish();
                break;
        }
    }
}
