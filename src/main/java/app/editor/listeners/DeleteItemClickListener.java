/*
 * Click listener for one item in the creations list. It keeps the adapter and the item position,
 * then shows a confirmation dialog whose YES button runs DeleteConfirmListener and whose NO button
 * cancels.
 */
package app.editor.listeners;

import android.app.AlertDialog;
import android.view.View;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_MyCreation;

public class DeleteItemClickListener implements View.OnClickListener{

    public final Activity_MyCreation.CreationAdapter adapter;
    public final int position;

    public DeleteItemClickListener(Activity_MyCreation.CreationAdapter adapter, int position) {
        this.adapter = adapter;
        // The position is fixed when the listener is created. If the list changes before YES is
        // pressed, the path at that index is the one that gets deleted.
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setMessage("Are you sure you want delete this?");
        builder.setPositiveButton("YES", new DeleteConfirmListener(this));
        builder.setNegativeButton("NO", new CancelDialogListener(this));
        builder.show();
    }
}
