/*
 * Backs an AdapterView strip of sticker thumbnails from a list of drawable resource ids. Each
 * getView call builds a new padded ImageView and does not reuse convertView; getItem returns the
 * boxed id and getItemId the position.
 */
package app.editor.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoEditing;

/**
 * The sticker strip: one thumbnail per sticker drawable id.
 */
public class StickerAdapter extends BaseAdapter {

    public final Activity_PhotoEditing activity;
    public final ArrayList<Integer> ids;

    public StickerAdapter(Activity_PhotoEditing activity, ArrayList<Integer> ids) {
        this.activity = activity;
        this.ids = ids;
    }

    @Override
    public int getCount() {
        return ids.size();
    }

    @Override
    public Object getItem(int position) {
        return ids.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        float density = activity.getResources().getDisplayMetrics().density;
        ImageView thumbnail = new ImageView(activity);
        // At density 2 this is 128 px square, leaving 104 px for the drawable inside the 12 px
        // padding on each side.
        thumbnail.setLayoutParams(new ViewGroup.LayoutParams((int) (64 * density), (int) (64 * density)));
        int padding = (int) (6 * density);
        thumbnail.setPadding(padding, padding, padding, padding);
        // The ImageView's default FIT_CENTER scaling fits the drawable into the padded area.
        thumbnail.setImageResource(ids.get(position));
        return thumbnail;
    }
}
