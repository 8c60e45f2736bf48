/*
 * Handles clicks on the align button of the text editing screen. The current alignment state is
 * kept in that button's tag as an Integer 1, 2 or 3. Each click sets the preview text's gravity
 * and the button icon, then advances the tag, so the states loop 1, 2, 3, 1.
 */
package app.editor.listeners;

import android.view.Gravity;
import android.view.View;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoEditing;
import photo.editor.potrairmodehdcamera.video.maker.R;

public class AlignToggleListener implements View.OnClickListener{

    public final Activity_PhotoEditing activity;

    public AlignToggleListener(Activity_PhotoEditing activity) {
        this.activity = activity;
    }

    // Cycles the text alignment left, right, center using the button's tag.
    @Override
    public void onClick(View view) {
        // equals(1) compares against a boxed Integer, so the tag must be stored as an int. A tag
        // of any other value or type matches no branch and the click does nothing, and a null tag
        // throws.
        if (Activity_PhotoEditing.getAlignButton(activity).getTag().equals(1)) {
            Activity_PhotoEditing.getPreviewText(activity).setGravity(Gravity.LEFT);
            Activity_PhotoEditing.getAlignButton(activity).setImageResource(R.drawable.icalignleft);
            // Example: with tag 1 the text becomes left-aligned, the left icon is shown and the
            // tag becomes 2, so the next click takes the RIGHT branch.
            Activity_PhotoEditing.getAlignButton(activity).setTag(2);
        } else if (Activity_PhotoEditing.getAlignButton(activity).getTag().equals(2)) {
            Activity_PhotoEditing.getPreviewText(activity).setGravity(Gravity.RIGHT);
            Activity_PhotoEditing.getAlignButton(activity).setImageResource(R.drawable.icalignright);
            Activity_PhotoEditing.getAlignButton(activity).setTag(3);
        } else if (Activity_PhotoEditing.getAlignButton(activity).getTag().equals(3)) {
            Activity_PhotoEditing.getPreviewText(activity).setGravity(Gravity.CENTER);
            Activity_PhotoEditing.getAlignButton(activity).setImageResource(R.drawable.iccentertextalignment);
            Activity_PhotoEditing.getAlignButton(activity).setTag(1);
        }
    }
}
