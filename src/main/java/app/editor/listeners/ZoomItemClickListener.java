/*
 * Click handler for one row's zoom action in the creations list: it keeps the row's position and
 * asks the adapter's context, cast to Activity_MyCreation, to open the zoom dialog for it.
 */
package app.editor.listeners;

import android.view.View;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_MyCreation;

public class ZoomItemClickListener implements View.OnClickListener {

    public final Activity_MyCreation.CreationAdapter adapter;
    public final int position;

    public ZoomItemClickListener(Activity_MyCreation.CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((Activity_MyCreation) adapter.context).showZoomDialog(position);
    }
}
