/*
 * Shows the privacy page at ActivitySplash.privacyUrl() in a WebView when a network is available,
 * and otherwise only a toast. refreshWebView loads that URL into the view.
 */
package photo.editor.potrairmodehdcamera.video.maker;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class Activity_Policy extends Activity {
    /**
     * Read in onCreate before any load.
     */
    public String privacyUrl;
    public WebView webView;
    public boolean isNetworkAvailable() {
        ConnectivityManager conn_mgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network_info = conn_mgr.getActiveNetworkInfo();
        return network_info != null && network_info.isConnectedOrConnecting() && conn_mgr.getActiveNetworkInfo().isAvailable() && conn_mgr.getActiveNetworkInfo().isConnected();
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy);
        privacyUrl = ActivitySplash.privacyUrl();
        if (isNetworkAvailable()) {
            // webView is assigned only in this branch, so refreshWebView depends on the network
            // check having passed.
            webView = (WebView) findViewById(R.id.webView);
            // With a WebViewClient set, links open inside this view instead of being passed to
            // another app.
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            refreshWebView(webView);
            return;
        }
        Toast.makeText(getApplicationContext(), "Please Check Your Network Connection", Toast.LENGTH_SHORT).show();
    }

    /**
     * Ignores v and loads privacyUrl into webView again.
     */
    public void refreshWebView(View v) {
        webView.loadUrl(privacyUrl);
    }
}
