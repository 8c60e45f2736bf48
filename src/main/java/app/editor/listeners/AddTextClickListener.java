package app.editor.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.editor.views.StickerView;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoEditing;

/**
 * Done in the text dialog: the preview, drawn to a bitmap, goes on the image as a text sticker in
 * edit mode, and the dialog closes.
 */
public class AddTextClickListener implements View.OnClickListener {

    public final Activity_PhotoEditing activity;

    public AddTextClickListener(Activity_PhotoEditing activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Trimmed to the drawn letters, so the sticker's touch area is the text itself.
        Bitmap text = activity.trimBitmap(Activity_PhotoEditing.captureView(Activity_PhotoEditing.getPreviewText(activity)));
        // An empty preview trims to null: there is nothing to put on the image.
        if (text != null) {
            StickerView sticker = new StickerView(activity);
            sticker.setImageBitmap(text);
            // Text stickers are removed, selected and raised the same way as picked stickers.
            sticker.setOperationListener(new StickerOperationListener(new StickerAddClickListener(activity), sticker));
            Activity_PhotoEditing.getImageContainer(activity).addView(sticker, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Activity_PhotoEditing.getViewList(activity).add(sticker);
            Activity_PhotoEditing.setTextInEdit(activity, sticker);
        }
        Activity_PhotoEditing.getTextDialog(activity).dismiss();
    }
}
