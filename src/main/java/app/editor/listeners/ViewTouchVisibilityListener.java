package app.editor.listeners;

import android.view.MotionEvent;
import android.view.View;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoEditing;

public class ViewTouchVisibilityListener implements View.OnTouchListener {

    public final Activity_PhotoEditing activity;

    public ViewTouchVisibilityListener(Activity_PhotoEditing activity) {
        this.activity = activity;
    }

    // Shows the compare image (the picture before editing) only while the view is pressed.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stickers and text are added to the container after the compare image, so it is
                // raised above them while it shows.
                Activity_PhotoEditing.getCompareImageView(activity).bringToFront();
                Activity_PhotoEditing.getCompareImageView(activity).setVisibility(View.VISIBLE);
                return true;
            // A cancelled press gets no ACTION_UP, so it hides the compare image too.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Activity_PhotoEditing.getCompareImageView(activity).setVisibility(View.GONE);
                return true;
        }
        return false;
    }
}
