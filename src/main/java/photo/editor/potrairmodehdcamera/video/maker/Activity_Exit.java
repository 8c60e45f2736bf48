package photo.editor.potrairmodehdcamera.video.maker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.ui.listeners.ExitConfirmListener;
import app.ui.listeners.ExitDialogDismissListener;
import app.ui.listeners.ExitHandler;
import app.ui.listeners.ExitNavigator;
import app.ui.listeners.ShowExitDialogListener;
import app.ui.listeners.StoreConfirmDialog;
import app.ui.listeners.model.AppInfo;

import java.util.ArrayList;

/**
 * Exit screen, opened by home's back key: the apps home fetched last, an exit button that thanks
 * the user and leaves, and a home button that goes back to photo selection.
 */
public class Activity_Exit extends AppCompatActivity {

    public ArrayList<AppInfo> appList;
    public LinearLayout bottomLayout;
    public Dialog dialog;
    public GridView appGrid;
    public Handler handler = new ExitHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        appGrid = (GridView) findViewById(R.id.exit_gridview);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        findViewById(R.id.btn_exit).setOnClickListener(new ShowExitDialogListener(this));
        findViewById(R.id.btn_home).setOnClickListener(new ExitNavigator(this));
        appList = AppInfo.keptList;
        // ExitHandler shows the list on message 1 when it has apps.
        handler.sendMessage(handler.obtainMessage(1));
    }

    public static void showStoreList(Activity_Exit exit, ArrayList<AppInfo> list) {
        exit.appGrid.setAdapter(new AppListAdapter(exit, list));
    }

    /**
     * Hides the buttons while asking whether to leave. "No" (ExitDialogDismissListener) brings
     * them back; "Yes" leaves the app.
     */
    public void onBackPressed() {
        bottomLayout.setVisibility(View.GONE);
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.CustomDialogTheme)
                .setMessage("Do you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new ExitConfirmListener(this))
                .create();
        // The "No" listener needs the dialog itself, so it is set once the dialog exists.
        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new ExitDialogDismissListener(this, alertDialog));
        alertDialog.show();
    }

    /**
     * List adapter for the exit screen; each row asks through StoreConfirmDialog whether to open
     * its app in the store.
     */
    public static class AppListAdapter extends ArrayAdapter<AppInfo> {
        public Activity_Exit activity;
        public ArrayList<AppInfo> items;

        public AppListAdapter(Activity_Exit activity, ArrayList<AppInfo> items) {
            super(activity, R.layout.videoeditormixerzone_front_item, items);
            this.activity = activity;
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = activity.getLayoutInflater().inflate(R.layout.videoeditormixerzone_front_item, parent, false);
            }
            AppInfo appInfo = items.get(position);
            Glide.with(activity).load(appInfo.iconUrl).into((ImageView) convertView.findViewById(R.id.bottom_icon));
            ((TextView) convertView.findViewById(R.id.bottom_name)).setText(appInfo.appName);
            // The row is given its position, so a recycled row asks about the entry now bound to it.
            convertView.findViewById(R.id.app_lay).setOnClickListener(new StoreConfirmDialog(this, position));
            return convertView;
        }
    }
}
