/*
 * Click handler for one entry of the exit screen's app list that asks for confirmation before
 * opening the store. It shows a themed AlertDialog titled with the item's appName, with Yes wired
 * to OpenInStoreListener and No to DismissDialogListener. Both buttons get this object so they can
 * read the adapter and position.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import photo.editor.potrairmodehdcamera.video.maker.Activity_Exit;
import photo.editor.potrairmodehdcamera.video.maker.R;

public class StoreConfirmDialog implements View.OnClickListener {
    public final Activity_Exit.AppListAdapter adapter;
    /**
     * Index into adapter.items; the Yes handler reads the package name through it again when
     * clicked.
     */
    public final int position;

    public StoreConfirmDialog(Activity_Exit.AppListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this.adapter.activity, R.style.CustomDialogTheme);
        adb.setTitle(adapter.items.get(position).appName);
        adb.setMessage(new StringBuilder("Do you want to open ").append(adapter.items.get(position).appName).append(" in Google Play Store?").toString());
        adb.setPositiveButton("Yes", new OpenInStoreListener(this));
        adb.setNegativeButton("No", new DismissDialogListener(this));
        adb.show();
    }
}
