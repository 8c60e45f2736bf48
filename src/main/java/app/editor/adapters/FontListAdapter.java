/*
 * Lists font asset paths as text rows, each showing its file name in that font, and hands the full
 * path of a tapped row to itemClickListener. Rows are plain TextViews built in code with
 * density-scaled padding and white 18 sp text; binding sets both the label and the typeface.
 */
package app.editor.adapters;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoEditing;

/**
 * The text dialog's font list: each row is the font's name written in that font.
 */
public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.FontHolder> {

    public interface EditorCallback {
        // fontName is the asset path, e.g. "fonts/Roboto-Light.ttf".
        void onFontSelected(String fontName);
    }

    /**
     * Paths inside the app's assets; each one is loaded with Typeface.createFromAsset when its row
     * binds.
     */
    public final String[] fontNames;
    public final Activity_PhotoEditing activity;
    public EditorCallback itemClickListener;

    public FontListAdapter(String[] fontNames, Activity_PhotoEditing activity) {
        this.fontNames = fontNames;
        this.activity = activity;
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(activity);
        // 12 dp on every side; at density 3 this is 36 px.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        row.setTextColor(Color.WHITE);
        return new FontHolder(row);
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {
        String fontName = fontNames[position];
        // The name is shown without its folder and extension.
        holder.row.setText(fontName.substring(fontName.lastIndexOf('/') + 1).replaceFirst("\\.[^.]*$", ""));
        // A new Typeface is made from the asset on every bind, including when a reused row scrolls
        // back into view.
        holder.row.setTypeface(Typeface.createFromAsset(activity.getAssets(), fontName));
    }

    @Override
    public int getItemCount() {
        return fontNames.length;
    }

    public class FontHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView row;

        public FontHolder(TextView row) {
            super(row);
            this.row = row;
            row.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The adapter position, not the bound one, picks the path, so a reused holder reports
            // the row it shows now.
            itemClickListener.onFontSelected(fontNames[getAdapterPosition()]);
        }
    }
}
