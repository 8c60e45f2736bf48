/*
 * Toggles a white drop shadow on the text editing screen's preview text. The on/off state is kept
 * in the shadow button's tag, and the button icon is swapped to match.
 */
package app.editor.listeners;

import android.graphics.Color;
import android.view.View;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoEditing;
import photo.editor.potrairmodehdcamera.video.maker.R;

public class ShadowToggleListener implements View.OnClickListener{

    public final Activity_PhotoEditing activity;

    public ShadowToggleListener(Activity_PhotoEditing activity) {
        this.activity = activity;
    }

    // The button's tag holds the state: 0 = no shadow, 1 = shadow.
    @Override
    public void onClick(View view) {
        // As with the align button, the tag must be a boxed Integer 0 or 1. Any other tag makes
        // the click do nothing, and a null tag throws.
        if (Activity_PhotoEditing.getShadowButton(activity).getTag().equals(0)) {
            Activity_PhotoEditing.getShadowButton(activity).setImageResource(R.drawable.iccirclepressed);
            Activity_PhotoEditing.getShadowButton(activity).setTag(1);
            // Radius 1.6 pixels, offset 4 pixels right and 4 pixels down.
            Activity_PhotoEditing.getPreviewText(activity).setShadowLayer(1.6f, 4.0f, 4.0f, Color.WHITE);
        } else if (Activity_PhotoEditing.getShadowButton(activity).getTag().equals(1)) {
            Activity_PhotoEditing.getShadowButton(activity).setTag(0);
            Activity_PhotoEditing.getShadowButton(activity).setImageResource(R.drawable.iccircle);
            // In TextView, a zero radius removes the shadow layer, so the offsets and colour here
            // have no effect.
            Activity_PhotoEditing.getPreviewText(activity).setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
        }
    }
}
