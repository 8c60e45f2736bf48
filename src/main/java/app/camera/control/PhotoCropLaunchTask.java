/*
 * Runnable carrying the outcome of a save, reaching the activity through the save callback and its
 * shutter listener. On success it starts the photo crop activity for a result; on failure it shows
 * a long toast.
 */
package app.camera.control;

import android.content.Intent;
import android.widget.Toast;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoCrop;

public class PhotoCropLaunchTask implements Runnable
{
    public final ShutterSaveCallback owner;
    public final boolean success;

    public PhotoCropLaunchTask(final ShutterSaveCallback owner, final boolean success) {
        this.owner = owner;
        this.success = success;
    }

    @Override
    public void run() {
        if (this.success) {
            // Request code 111 is the value the activity's onActivityResult receives when the crop
            // screen returns.
            this.owner.owner.activity.startActivityForResult(new Intent(this.owner.owner.activity, Activity_PhotoCrop.class), 111);
        }
        else {
            Toast.makeText(this.owner.owner.activity, "Error: Failed to save file", Toast.LENGTH_LONG).show();
        }
    }

}
