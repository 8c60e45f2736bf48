/*
 * Message handler for the photo-select screen: a message whose what is 0 shows the app grid from
 * shuffledAppList, but only when the list is non-empty. Every other message is ignored.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Message;

import photo.editor.potrairmodehdcamera.video.maker.Activity_PhotoSelect;

public class PhotoSelectHandler extends Handler {

    public final Activity_PhotoSelect activity;

    public PhotoSelectHandler(Activity_PhotoSelect activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            if (this.activity.shuffledAppList.size() > 0) {
                Activity_PhotoSelect.showAppGrid(activity, activity.shuffledAppList);
            }
        }
    }
}
