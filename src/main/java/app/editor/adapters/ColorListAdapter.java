/*
 * Builds square colour swatches from an array of colour strings and passes the string of a tapped
 * swatch to listener. Each view is made in code, sized in dp scaled by screen density; binding
 * only paints the background, and the holder's click reads the colour at the row's current
 * position.
 */
package app.editor.adapters;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoEditing;

/**
 * The text dialog's colour list: each row is a swatch of one colour.
 */
public class ColorListAdapter extends RecyclerView.Adapter<ColorListAdapter.SwatchHolder> {

    public interface ColorItemListener {
        // colorHex as listed, e.g. "#e60012".
        void onColorSelected(String colorHex);
    }

    /**
     * Each entry must be a string Color.parseColor accepts, or binding that row throws
     * IllegalArgumentException.
     */
    public final String[] colors;
    public final Activity_PhotoEditing activity;
    /**
     * Not a constructor argument; the code that attaches the adapter assigns it afterwards.
     */
    public ColorItemListener listener;

    public ColorListAdapter(String[] colors, Activity_PhotoEditing activity) {
        this.colors = colors;
        this.activity = activity;
    }

    @Override
    public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = activity.getResources().getDisplayMetrics().density;
        View swatch = new View(activity);
        // A 36 dp square with 6 dp margins: at density 2 that is 72 px with 12 px each side, so
        // each swatch takes 96 px.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams((int) (36 * density), (int) (36 * density));
        int margin = (int) (6 * density);
        params.setMargins(margin, margin, margin, margin);
        swatch.setLayoutParams(params);
        return new SwatchHolder(swatch);
    }

    @Override
    public void onBindViewHolder(SwatchHolder holder, int position) {
        holder.itemView.setBackgroundColor(Color.parseColor(colors[position]));
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public class SwatchHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public SwatchHolder(View swatch) {
            super(swatch);
            swatch.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's position now, so the colour matches what is drawn
            // after the holder is reused for another row.
            listener.onColorSelected(colors[getAdapterPosition()]);
        }
    }
}
