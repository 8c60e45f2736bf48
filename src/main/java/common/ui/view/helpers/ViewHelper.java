package common.ui.view.helpers;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;

import app.editor.photo.tools.common.model.ColorEntry;

/**
 * Small view helpers used by the adjust screen.
 */
public class ViewHelper {

    // Appends one table entry, so callers build the table in index order.
    public static void addColor(int red, int green, int blue, ArrayList list) {
        list.add(new ColorEntry(red, green, blue));
    }

    public static void applyTextColor(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }
}
