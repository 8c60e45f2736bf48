/*
 * Runnable that shows an alert saying the camera connection failed, with the error's class name.
 * Retry asks the stored camera view to connect again, and Cancel runs a handler that does nothing,
 * so the dialog simply closes.
 */
package app.camera.control;

import android.app.AlertDialog;

import photo.editor.potrairmodehdcamera.video.maker.CameraIntent.CameraView;

public class CameraErrorDialog implements Runnable
{
    public Throwable error;
    public CameraView cameraView;

    public CameraErrorDialog(final CameraView cameraView, final Throwable error) {
        this.cameraView = cameraView;
        this.error = error;
    }

    @Override
    public void run() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.cameraView.getContext());
        builder.setTitle("Error");
        // Only the exception's class name is shown, not its message; a null error would throw
        // NullPointerException here.
        builder.setMessage("Failed to connect to camera.\n\n" + this.error.getClass().getName());
        builder.setPositiveButton("Retry", new RetryClickListener(this));
        builder.setNegativeButton("Cancel", new CancelClickListener(this));
        builder.create().show();
    }

}
