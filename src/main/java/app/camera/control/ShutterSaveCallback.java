/*
 * Save callback for a shutter press that keeps the originating listener, so later steps can reach
 * its activity.
 */
package app.camera.control;

public class ShutterSaveCallback implements SaveCallback
{
    public ShutterClickListener owner;

    public ShutterSaveCallback(final ShutterClickListener owner) {
        this.owner = owner;
    }

}
