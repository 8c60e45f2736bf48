/*
 * Runs when deletion is confirmed. It builds a File from the path the adapter holds at the stored
 * position and deletes it if it exists. It then asks the creations screen to reload its images.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import java.io.File;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_MyCreation;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteItemClickListener item;

    public DeleteConfirmListener(DeleteItemClickListener item) {
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = new File(item.adapter.items.get(item.position));
        // The result of delete is not checked, so the reload below runs in every case, including
        // when the file was already absent.
        if (file.exists()) {
            file.delete();
        }
        ((Activity_MyCreation) item.adapter.context).reloadImages();
    }
}
