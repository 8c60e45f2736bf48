/*
 * Negative-button handler for the camera error dialog; it keeps no reference to its owner and does
 * nothing on click.
 */
package app.camera.control;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }

    public CancelClickListener(final CameraErrorDialog owner) {
    }
}
