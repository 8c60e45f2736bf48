/*
 * Adds a sticker to the photo when an item in the sticker list is tapped. It records the tapped
 * resource id as the selected sticker and builds a StickerView with that image and its own
 * StickerOperationListener. It then adds the view to the image container and the screen's view
 * list, makes it the current sticker and hides the list.
 */
package app.editor.listeners;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import app.editor.views.StickerView;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoEditing;

public class StickerAddClickListener implements AdapterView.OnItemClickListener {

    public final Activity_PhotoEditing activity;

    public StickerAddClickListener(Activity_PhotoEditing activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StickerView imageView = new StickerView(activity);

        // The entry at position is cast to Integer, so the sticker id list must hold drawable
        // resource ids as Integers.
        Activity_PhotoEditing.setSelectedStickerId(activity, (Integer) Activity_PhotoEditing.getStickerIds(activity).get(position));
        imageView.setImageResource(Activity_PhotoEditing.getSelectedStickerId(activity));
        imageView.setOperationListener(new StickerOperationListener(this, imageView));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        // addView applies these match-parent params, which replace the 200 by 200 params set just
        // before, so the sticker view fills the container.
        Activity_PhotoEditing.getImageContainer(activity).addView(imageView, params);
        // The view list holds the stacking order. StickerOperationListener later moves entries in
        // it and removes them.
        Activity_PhotoEditing.getViewList(activity).add(imageView);
        Activity_PhotoEditing.setCurrentSticker(activity, imageView);

        Activity_PhotoEditing.getStickerList(activity).setVisibility(View.GONE);
    }
}
