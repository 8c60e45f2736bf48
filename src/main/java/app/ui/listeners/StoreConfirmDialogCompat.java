package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertController;

import photo.editor.potrairmodehdcamera.video.maker.Activity_PhotoSelect;
import photo.editor.potrairmodehdcamera.video.maker.R;

/**
 * Grid counterpart of StoreConfirmDialog: it asks the same question for the item at the fixed
 * position.
 */
public class StoreConfirmDialogCompat implements View.OnClickListener {
    public final Activity_PhotoSelect.AppGridAdapter adapter;
    public final int position;

    public StoreConfirmDialogCompat(Activity_PhotoSelect.AppGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        b.b.a.l.a_2 builder = new b.b.a.l.a_2(adapter.activity, R.style.CustomDialogTheme);
        builder.a.f = adapter.items.get(position).appName;
        builder.a.h = new StringBuilder("Do you want to open ").append(adapter.items.get(position).appName).append(" in Google Play Store?").toString();
        // Buttons are written straight into the builder's params
        AlertController.a_2 params = builder.a;
        params.i = "Yes";
        // Yes tries the store app, then the web page. No only dismisses.
        params.k = new OpenInStoreFallbackListener(this);
        params.l = "No";
        params.n = new CancelDialogListener(this);
        builder.a().show();
    }
}
