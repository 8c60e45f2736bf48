/*
 * Message handler for the exit screen: a message whose what is 1 shows the store list built from
 * activity.appList.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Message;

import photo.editor.potrairmodehdcamera.video.maker.Activity_Exit;

public class ExitHandler extends Handler {

    public final Activity_Exit activity;

    public ExitHandler(Activity_Exit activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // An empty appList shows nothing, and every what code other than 1 is ignored.
                if (activity.appList.size() > 0) {
                    Activity_Exit.showStoreList(activity, activity.appList);
                    break;
                }

                break;
            default:
        }
    }
}
