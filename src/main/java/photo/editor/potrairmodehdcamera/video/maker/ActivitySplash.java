package photo.editor.potrairmodehdcamera.video.maker;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import c.c.b.a.a.e_2;

import app.ui.listeners.AdLoadListener;
import app.ui.listeners.AdsInitListener;
import app.ui.listeners.SplashDialogListener;
import app.ui.listeners.SplashNavigator;

/**
 * Launcher: starts the ads, loads the app-open ad, and goes on to photo selection after a short
 * delay. Without a network it asks to retry or cancel instead.
 */
public class ActivitySplash extends AppCompatActivity {

    // Set by AdLoadListener; SplashNavigator shows the ad first when it is loaded.
    public boolean adLoaded;
    public c.c.b.a.a.a.a_2 appOpenAd;
    public long loadTime;

    /**
     * Address of the app-list server. The original was hidden in a native library; this setting
     * stands in, and its default is the stand-in in stubs/ on this machine.
     */
    public static String appListUrl() {
        return System.getProperty("applist.url", "http://localhost:8089/applist");
    }

    /**
     * Address of the privacy page, a setting for the same reason as appListUrl.
     */
    public static String privacyUrl() {
        return System.getProperty("privacy.url", "http://localhost:8089/privacy");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        c.c.b.a.a.f.a_2.a(this, new AdsInitListener(this));
        c.c.b.a.a.a.a_2.a(this, getString(R.string.AppOpen_ID), new e_2.a_2().a(), new AdLoadListener(this));
        // The first check is the same as a retry.
        retry();
    }

    /**
     * With a network, SplashNavigator runs after 2 s; without one, a dialog offers Retry (which
     * comes back here) and Cancel.
     */
    public void retry() {
        if (isNetworkAvailable()) {
            new Handler(Looper.getMainLooper()).postDelayed(new SplashNavigator(this), 2000);
            return;
        }
        SplashDialogListener listener = new SplashDialogListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        builder.setTitle("No Internet Connection");
        builder.setMessage("Please check your network connection and try again.");
        // Not cancelable: closing it any other way would leave the splash with nowhere to go.
        builder.setCancelable(false);
        builder.setPositiveButton("Retry", listener);
        builder.setNegativeButton("Cancel", listener);
        builder.create().show();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager conn_mgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network_info = conn_mgr.getActiveNetworkInfo();
        return network_info != null && network_info.isConnectedOrConnecting() && conn_mgr.getActiveNetworkInfo().isAvailable() && conn_mgr.getActiveNetworkInfo().isConnected();
    }
}
