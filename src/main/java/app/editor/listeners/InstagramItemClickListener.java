/*
 * Click handler for one row's Instagram button in the creations list: it keeps the row's position
 * and asks the adapter's context, cast to Activity_MyCreation, to share that item.
 */
package app.editor.listeners;

import android.view.View;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_MyCreation;

public class InstagramItemClickListener implements View.OnClickListener {

    public final Activity_MyCreation.CreationAdapter adapter;
    public final int position;

    public InstagramItemClickListener(Activity_MyCreation.CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ((Activity_MyCreation) adapter.context).shareToInstagram(position);
    }
}
