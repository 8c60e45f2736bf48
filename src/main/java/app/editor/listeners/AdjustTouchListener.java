package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoAdjust;

public class AdjustTouchListener implements View.OnTouchListener {

    public final Activity_PhotoAdjust activity;

    public AdjustTouchListener(Activity_PhotoAdjust activity) {
        this.activity = activity;
    }

    // Shows the compare image only while the view is pressed.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true on ACTION_DOWN claims the gesture, so the matching ACTION_UP is delivered
        // here.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Activity_PhotoAdjust.getCompareImage(activity).setVisibility(View.VISIBLE);
                return true;
            // A cancelled press gets no ACTION_UP, so it hides the compare image too.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Activity_PhotoAdjust.getCompareImage(activity).setVisibility(View.GONE);
                return true;
        }
        // Moves and any other actions return false and leave the visibility unchanged.
        return false;
    }
}
