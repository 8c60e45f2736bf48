package app.editor.adapters;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import app.editor.listeners.FilterItemClickListener;
import app.editor.models.EffectItem;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoEditing;
import photo.editor.potrairmodehdcamera.video.maker.R;

/**
 * The effect strip: each thumbnail is its item's drawable with that position's effect applied,
 * and the selected one is framed in the accent colour.
 */
public class EffectAdapter extends BaseAdapter {

    public final Activity_PhotoEditing activity;
    public final ArrayList<EffectItem> effectItems;
    // Set by FilterItemClickListener; 0 is the original, which the screen opens with.
    public int selectedPosition = 0;

    public EffectAdapter(Activity_PhotoEditing activity, ArrayList<EffectItem> effectItems) {
        this.activity = activity;
        this.effectItems = effectItems;
    }

    @Override
    public int getCount() {
        return effectItems.size();
    }

    @Override
    public Object getItem(int position) {
        return effectItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        float density = activity.getResources().getDisplayMetrics().density;
        ImageView thumbnail = new ImageView(activity);
        thumbnail.setLayoutParams(new ViewGroup.LayoutParams((int) (64 * density), (int) (64 * density)));
        int padding = (int) (4 * density);
        thumbnail.setPadding(padding, padding, padding, padding);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        thumbnail.setImageBitmap(FilterItemClickListener.applyEffect(BitmapFactory.decodeResource(activity.getResources(), effectItems.get(position).drawable), position));
        // The padding shows the background as a frame round the selected thumbnail.
        thumbnail.setBackgroundColor(position == selectedPosition ? activity.getResources().getColor(R.color.custom_main) : Color.TRANSPARENT);
        return thumbnail;
    }
}
