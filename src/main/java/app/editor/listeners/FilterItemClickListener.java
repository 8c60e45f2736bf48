package app.editor.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.widget.AdapterView;

import app.editor.adapters.EffectAdapter;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoEditing;

/**
 * Puts effect N of the strip into editedBitmap, which the image shows and Adjust, Rotate and the
 * repaint on their return start from. Each effect starts from the picture before the last pick,
 * so picking another one replaces the first instead of stacking on it.
 */
public class FilterItemClickListener implements AdapterView.OnItemClickListener {

    // One row per strip position: saturation, red, green and blue scale, then an offset added to
    // each of the three channels (0..255).
    public static final float[][] EFFECTS = {
            {1f, 1f, 1f, 1f, 0f},          // original
            {0f, 1f, 1f, 1f, 0f},          // greyscale
            {0f, 1.2f, 1f, 0.8f, 0f},      // sepia
            {1f, -1f, -1f, -1f, 255f},     // invert
            {1f, 1.2f, 1f, 0.8f, 0f},      // warm
            {1f, 0.8f, 1f, 1.2f, 0f},      // cool
            {1f, 1f, 1f, 1f, 40f},         // brighter
            {1f, 0.7f, 0.7f, 0.7f, 0f},    // darker
            {1f, 1.5f, 1.5f, 1.5f, -64f},  // high contrast
            {2f, 1f, 1f, 1f, 0f},          // saturate
            {0.4f, 1f, 1f, 1f, 0f},        // desaturate
            {0f, 1.3f, 0.8f, 0.8f, 0f},    // red tint
            {0f, 0.8f, 1.3f, 0.8f, 0f},    // green tint
            {0f, 0.8f, 0.8f, 1.3f, 0f},    // blue tint
            {0.6f, 0.8f, 0.8f, 0.8f, 40f}, // faded
            {1f, 1.1f, 0.8f, 1.2f, 0f},    // purple
            {0.5f, 1.2f, 1.1f, 0.6f, 20f}, // gold
            {0.3f, 0.6f, 0.7f, 1f, -10f},  // night
            {0f, -1f, -1f, -1f, 255f},     // grey negative
    };

    public final Activity_PhotoEditing activity;
    // The picture the effects apply to. While editedBitmap is still the last pick's result it is
    // the picture before that pick; otherwise, as after Adjust or Rotate, it is editedBitmap.
    public Bitmap base;

    public FilterItemClickListener(Activity_PhotoEditing activity) {
        this.activity = activity;
    }

    // Also draws the strip's thumbnails, so a thumbnail shows exactly what a tap gives.
    public static Bitmap applyEffect(Bitmap source, int position) {
        float[] e = EFFECTS[position];
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(e[0]);
        matrix.postConcat(new ColorMatrix(new float[]{
                e[1], 0, 0, 0, e[4],
                0, e[2], 0, 0, e[4],
                0, 0, e[3], 0, e[4],
                0, 0, 0, 1, 0}));
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (Activity_PhotoEditing.editedBitmap != Activity_PhotoEditing.getCachedBitmap(activity)) {
            base = Activity_PhotoEditing.editedBitmap;
        }
        Activity_PhotoEditing.editedBitmap = applyEffect(base, position);
        Activity_PhotoEditing.getOriginalImageView(activity).setImageBitmap(Activity_PhotoEditing.setCachedBitmap(activity, Activity_PhotoEditing.editedBitmap));
        EffectAdapter adapter = Activity_PhotoEditing.getEffectAdapter(activity);
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
