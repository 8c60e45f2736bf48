/*
 * Positive-button handler for the camera error dialog: a click asks the owner's camera view to
 * connect to the camera again.
 */
package app.camera.control;

import android.content.DialogInterface;

public class RetryClickListener implements DialogInterface.OnClickListener
{
    public final CameraErrorDialog owner;

    public RetryClickListener(final CameraErrorDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        this.owner.cameraView.connectCamera();
    }
}
