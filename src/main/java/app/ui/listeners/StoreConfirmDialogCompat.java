/*
 * AppCompat version of StoreConfirmDialog for one cell of the photo-select screen's app grid. A
 * click builds a themed confirmation dialog from adapter.context, titled and worded with the
 * item's appName. Yes goes to OpenInStoreFallbackListener and No to CancelDialogListener, and each
 * gets this object for the adapter and position.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import photo.editor.potrairmodehdcamera.video.maker.Activity_PhotoSelect;
import photo.editor.potrairmodehdcamera.video.maker.R;

public class StoreConfirmDialogCompat implements View.OnClickListener {
    public final Activity_PhotoSelect.AppGridAdapter adapter;
    /**
     * Index into adapter.items, used for the dialog text here and for the package name when Yes is
     * clicked.
     */
    public final int position;

    public StoreConfirmDialogCompat(Activity_PhotoSelect.AppGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.CustomDialogTheme);
        builder.setTitle(adapter.items.get(position).appName);
        builder.setMessage(new StringBuilder("Do you want to open ").append(adapter.items.get(position).appName).append(" in Google Play Store?").toString());
        builder.setPositiveButton("Yes", new OpenInStoreFallbackListener(this));
        builder.setNegativeButton("No", new CancelDialogListener(this));
        // The AppCompat builder creates the dialog first and then shows it.
        builder.create().show();
    }
}
