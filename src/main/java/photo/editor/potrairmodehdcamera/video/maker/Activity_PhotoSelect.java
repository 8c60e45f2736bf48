/*
 * Main screen activity: its buttons open the camera or the saved-creations screen, and onCreate
 * starts loading a native ad and an interstitial ad. Each onResume with a network connection
 * starts a ShuffleAppsTask. That task fetches a list of other apps from serverUrl, builds a
 * shuffled copy and then signals handler. buildAppGrid shows a list of apps in linkLayout, loading
 * each icon with Glide. appList, shuffledAppList, context, serverUrl and linkLayout are shared
 * fields: onCreate sets context and onResume sets serverUrl and linkLayout, all before the task or
 * the grid reads them.
 */
package photo.editor.potrairmodehdcamera.video.maker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import b.b.a.x;

import c.c.b.a.a.c.j;
import c.c.b.a.a.e_2;
import c.c.b.a.a.l;
import c.c.b.a.b.d.d_2;
import c.c.b.a.e.a.Cka;
import c.c.b.a.e.a.Sa;
import c.c.b.a.e.a.ac;
import c.c.b.a.e.a.fla;
import c.c.b.a.e.a.kc;
import c.c.b.a.e.a.lf;
import c.c.b.a.e.a.nla;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.editor.listeners.AppConstants;
import app.ui.listeners.PhotoSelectHandler;
import app.ui.listeners.RateImageListener;
import app.ui.listeners.PhotoSelectAdListener;
import app.ui.listeners.NativeAdLoader;
import app.ui.listeners.AdErrorListener;
import app.ui.listeners.NoOpAdCallback;
import app.ui.listeners.PolicyClickListener;
import app.ui.listeners.StoreConfirmDialogCompat;
import app.ui.listeners.model.AppInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_MyCreation;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoCrop;
import photo.editor.potrairmodehdcamera.video.maker.CameraIntent.CameraActivity;
import photo.editor.potrairmodehdcamera.video.maker.Views.ExpandableHeightGridView;

public class Activity_PhotoSelect extends AppCompatActivity {

    /**
     * Set in onCreate so code outside this class can reach the most recently created screen.
     */
    public static Activity_PhotoSelect instance;
    /**
     * Static, so other screens can read the picked image without the intent extra.
     */
    public static Uri pickedImageUri;
    public l interstitialAd;

    /**
     * Chooses by view id, and any other id does nothing; the camera branch points
     * AppConstants.artFolderName at the camera folder before launching, so code that reads it
     * afterwards sees that folder.
     */
    public void OnClick(View view) {
        if (view.getId() == R.id.camera) {
            AppConstants.artFolderName = AppConstants.cameraFolderName;
            startActivity(new Intent(this, CameraActivity.class));
        } else if (view.getId() == R.id.my_creation) {
            startActivity(new Intent(this, Activity_MyCreation.class));
            // This check and call run only after the creations screen has been started.
            if (interstitialAd.a()) {
                interstitialAd.a.c();
            }
        }
    }

    public FrameLayout frameLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        instance = this;
        frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        x.g.b(this, getResources().getString(R.string.app_id));
        // Native ad loader: listener, options, error listener, then build and load
        String nativeAdUnitId = getString(R.string.Native_ID);
        x.g.b((Object) this, (Object) "context cannot be null");
        // Every registration below has its own RemoteException catch, so a failure in one step is
        // logged and the later steps and the build still run.
        nla adLoaderBuilder = fla.a.c_4.a(this, nativeAdUnitId, new lf());
        NativeAdLoader nativeAdLoadedListener = new NativeAdLoader(this);
        try {
            adLoaderBuilder.a(new kc(nativeAdLoadedListener));
        } catch (RemoteException e) {
            d_2.c("Failed to add google native ad listener", e);
        }
        // The video options are built first because they are nested into the native options
        // builder (field e) before that builder is built.
        c.c.b.a.a.s.a_2 videoOptionsBuilder = new c.c.b.a.a.s.a_2();
        videoOptionsBuilder.a = false;
        c.c.b.a.a.s videoOptions = new c.c.b.a.a.s(videoOptionsBuilder, null);
        c.c.b.a.a.c.c_2.a_2 nativeAdOptionsBuilder = new c.c.b.a.a.c.c_2.a_2();
        nativeAdOptionsBuilder.e = videoOptions;
        c.c.b.a.a.c.c_2 nativeAdOptions = nativeAdOptionsBuilder.a();
        try {
            adLoaderBuilder.a(new Sa(nativeAdOptions));
        } catch (RemoteException e) {
            d_2.c("Failed to specify native ad options", e);
        }
        AdErrorListener adErrorListener = new AdErrorListener(this);
        try {
            adLoaderBuilder.a(new Cka(adErrorListener));
        } catch (RemoteException e) {
            d_2.c("Failed to set AdListener.", e);
        }
        c.c.b.a.a.d_2 adLoader;
        try {
            adLoader = new c.c.b.a.a.d_2(this, adLoaderBuilder.Xa());
        } catch (RemoteException e) {
            d_2.b("Failed to build AdLoader.", e);
            adLoader = null;
        }
        // Without a loader the screen goes on with no native ad.
        if (adLoader != null) {
            adLoader.a(new e_2.a_2().a());
        }

        // The interstitial gets its unit id and listener before its first request;
        // reloadInterstitial later sends a new request on the same object.
        interstitialAd = new l(this);
        interstitialAd.a(getString(R.string.Intrestial));
        interstitialAd.a(new PhotoSelectAdListener(this));
        e_2 adRequest = new e_2.a_2().a();
        interstitialAd.a.a(adRequest.a);
        ArrayList missingPermissions = new ArrayList();
        // A request is only made when something is missing, and it uses code 1, which
        // onRequestPermissionsResult checks.
        if (ContextCompat.checkSelfPermission(this, "android.permission.SYSTEM_ALERT_WINDOW") != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add("android.permission.SYSTEM_ALERT_WINDOW");
        }
        if (!missingPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(this, (String[]) missingPermissions.toArray(new String[missingPermissions.size()]), 1);
        }
        // context is assigned only here, and fetchAppList and buildAppGrid dereference it, so both
        // rely on onCreate having run.
        context = this;
        ImgRate = (ImageView) findViewById(R.id.Imgrate);
        ImgRate.setOnClickListener(new RateImageListener(this));
    }

    /**
     * Filled by fetchAppList on the task's worker thread, without the app's own package, and
     * appended to rather than replaced.
     */
    public ArrayList<AppInfo> appList = new ArrayList();
    /**
     * One holder field shared by all rows; each getView call overwrites it before using it.
     */
    public ViewHolder currentHolder;
    public String ownPackageName;
    @SuppressLint("NewApi")
    public String response;
    /**
     * Set in onResume from ActivitySplash.appListUrl() before the task that reads it starts.
     */
    public String serverUrl;
    /**
     * A random permutation of appList built by ShuffleAppsTask; shuffledIndexes records which
     * indexes are already taken.
     */
    public ArrayList<AppInfo> shuffledAppList = new ArrayList();
    public ArrayList<Integer> shuffledIndexes;

    /**
     * Each asset view is registered on adView before it is filled. A missing text asset or a
     * missing rating leaves its view INVISIBLE, so its layout space stays. A missing icon makes
     * its view GONE instead.
     */
    public final void populateNativeAdView(j nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        if (nativeAd.b() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.b());
        }
        if (nativeAd.c() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((AppCompatTextView) adView.getCallToActionView()).setText(nativeAd.c());
        }
        // The cast to ac is needed to reach c_4, whose field b holds the icon drawable.
        ac nativeAdImpl = (ac) nativeAd;
        if (nativeAdImpl.c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }
        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }
        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Runs after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
        c.c.b.a.a.r videoController = nativeAd.h();
        // NoOpAdCallback is registered only when videoController.a() returns true.
        if (videoController.a()) {
            videoController.a(new NoOpAdCallback(this));
        }
    }

    // Reloads the interstitial ad with a fresh request
    public static void reloadInterstitial(Activity_PhotoSelect select) {
        l ad = select.interstitialAd;
        e_2 adRequest = new e_2.a_2().a();
        ad.a.a(adRequest.a);
    }

    /**
     * These static helpers take the activity explicitly and forward to its instance members or
     * field.
     */
    public static void showNativeAd(Activity_PhotoSelect select, j nativeAd, UnifiedNativeAdView adView) {
        select.populateNativeAdView(nativeAd, adView);
    }

    public static void showAppGrid(Activity_PhotoSelect select, ArrayList list) {
        select.buildAppGrid(list);
    }

    public static void loadAppList(Activity_PhotoSelect select) {
        select.fetchAppList();
    }

    public static Handler getHandler(Activity_PhotoSelect select) {
        return select.handler;
    }

    /**
     * A blocking network call, run on the ShuffleAppsTask worker thread. It posts one form field,
     * packagename, and reads a JSON object whose "data" array holds AppName, PkgName and AppIcon
     * strings. For example, three entries where one PkgName equals this app's trimmed package add
     * two AppInfo items.
     */
    public final void fetchAppList() {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(this.serverUrl);
        try {
            // The list holds one name/value pair.
            ArrayList nameValuePairs = new ArrayList(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", this.context.getPackageName()));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            try {
                this.response = EntityUtils.toString(httpClient.execute(httpPost).getEntity());
            } catch (Exception e) {
                // A failed request leaves the list empty: there is no response to parse.
                return;
            }
            Log.i("Response : ", response);
            // A missing "data" key or a missing field throws JSONException, which ends the loop;
            // entries added before that stay in appList.
            JSONArray jArray = new JSONObject(this.response).getJSONArray("data");
            for (int i = 0; i < jArray.length(); i++) {
                JSONObject jsonObject = jArray.getJSONObject(i);
                String appName = jsonObject.getString("AppName");
                String pkgName = jsonObject.getString("PkgName");
                String iconUrl = jsonObject.getString("AppIcon");
                this.ownPackageName = getApplicationContext().getPackageName().trim();
                if (!pkgName.equals(this.ownPackageName)) {
                    AppInfo appInfo = new AppInfo();
                    appInfo.appName = appName;
                    appInfo.packageName = pkgName;
                    appInfo.iconUrl = iconUrl;
                    this.appList.add(appInfo);
                    // Runs after every accepted entry with the whole list, so the stored list
                    // always matches appList up to the last entry added.
                    AppInfo.persistList(this.appList);
                }
            }
        } catch (JSONException | IOException e2) {
            // Encoding or parse failure: keep whatever was collected so far
        }
    }

    /**
     * A new instance is created on each resume, because an AsyncTask can be executed only once.
     */
    private class ShuffleAppsTask extends AsyncTask<Void, Void, Void> {
        private ShuffleAppsTask() {
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected Void doInBackground(Void... params) {
            try {
                fetchAppList();
                if (appList.size() > 0) {
                    // Draws random indexes and rejects repeats until every index has been used
                    // once. For example, with 3 apps the draws 2, 2, 0, 1 give indexes [2, 0, 1],
                    // and the second 2 is discarded.
                    Random rand = new Random();
                    shuffledAppList = new ArrayList(appList.size());
                    shuffledIndexes = new ArrayList(appList.size());
                    int i = 0;
                    while (i < appList.size()) {
                        int randomIndex = rand.nextInt(appList.size());
                        if (!shuffledIndexes.contains(randomIndex)) {
                            shuffledIndexes.add(randomIndex);
                            shuffledAppList.add(appList.get(randomIndex));
                            i++;
                        }
                    }
                }
                // Message 0 is sent after a normal run, even when the list is empty; 99 is sent if
                // anything above throws. Both are sent from the worker thread.
                handler.sendMessage(handler.obtainMessage(0));
            } catch (Exception e) {
                handler.sendMessage(handler.obtainMessage(99));
            }
            return null;
        }

        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
        }
    }

    public Context context;
    public RelativeLayout linkLayout;
    public ImageView ImgRate;
    /**
     * Created when the activity object is constructed, before onCreate.
     */
    public Handler handler = new PhotoSelectHandler(this);

    static class ViewHolder {
        public ImageView icon;
        public TextView name;
        public LinearLayout container;
    }

    /**
     * An empty list returns at once and leaves linkLayout's visibility unchanged. This method
     * needs linkLayout, which onResume looks up, and context, which onCreate sets.
     */
    public final void buildAppGrid(ArrayList<AppInfo> applist) {
        if (applist.size() > 0) {
            this.linkLayout.setVisibility(View.VISIBLE);
            View linkView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.videoeditormixerzone_front_link_layout, null);
            // Every resume fetches again, so the grid of the last fetch is replaced, not stacked.
            this.linkLayout.removeAllViews();
            this.linkLayout.addView(linkView);
            ExpandableHeightGridView bottomGrid = (ExpandableHeightGridView) linkView.findViewById(R.id.bottom_gridview);
            TextView adText = (TextView) linkView.findViewById(R.id.ad_txt);
            adText.setOnClickListener(new PolicyClickListener(this));
            // The adapter is given the caller's list, and each row's click listener receives that
            // row's position.
            bottomGrid.setAdapter(new AppGridAdapter(this.context, R.layout.videoeditormixerzone_front_item, applist));
            bottomGrid.setExpanded(true);
        }
    }

    public class AppGridAdapter extends ArrayAdapter<AppInfo> {
        public Context context;
        public int layoutResourceId;
        public ArrayList<AppInfo> items;

        public AppGridAdapter(Context context, int layoutResourceId, ArrayList<AppInfo> list) {
            super(context, layoutResourceId, list);
            this.items = new ArrayList();
            this.layoutResourceId = layoutResourceId;
            this.context = context;
            this.items = list;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = ((Activity) this.context).getLayoutInflater().inflate(this.layoutResourceId, parent, false);
                currentHolder = new ViewHolder();
                currentHolder.icon = (ImageView) convertView.findViewById(R.id.bottom_icon);
                currentHolder.name = (TextView) convertView.findViewById(R.id.bottom_name);
                currentHolder.container = (LinearLayout) convertView.findViewById(R.id.app_lay);
                convertView.setTag(currentHolder);
            } else {
                currentHolder = (ViewHolder) convertView.getTag();
            }
            AppInfo appInfo = this.items.get(position);
            Glide.with(Activity_PhotoSelect.this).load(appInfo.iconUrl).into(currentHolder.icon);
            currentHolder.name.setText(appInfo.appName);
            currentHolder.container.setOnClickListener(new StoreConfirmDialogCompat(this, position));
            return convertView;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code for picking an image. The URI is kept in a static field and also
        // passed as a string extra, "image_Uri".
        if (requestCode == 111 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            pickedImageUri = data.getData();
            Intent imageCrop = new Intent(this, Activity_PhotoCrop.class);
            imageCrop.putExtra("image_Uri", pickedImageUri.toString());
            startActivity(imageCrop);
        }
    }

    /**
     * Back does not return to an earlier screen: it opens Activity_Exit and finishes this one.
     */
    public void onBackPressed() {
        startActivity(new Intent(this, Activity_Exit.class));
        finish();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1 && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if ("android.permission.SYSTEM_ALERT_WINDOW".equals(permissions[i])) {
                    int grantResult = grantResults[i];
                }
            }
        }
    }

    public void onResume() {
        super.onResume();
        // Both values are read again on every resume, before the task that needs them starts.
        linkLayout = (RelativeLayout) findViewById(R.id.link_layout);
        serverUrl = ActivitySplash.appListUrl();
        if (isNetworkAvailable()) {
            // The lists are cleared only when both are non-empty; otherwise fetchAppList appends
            // to whatever appList still holds.
            if (appList.size() != 0 && shuffledAppList.size() != 0) {
                appList.clear();
                shuffledAppList.clear();
            }
            new ShuffleAppsTask().execute(new Void[0]);
        } else {
            // With no network no fetch is started and the app grid is hidden.
            linkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * True only when an active network exists that is connected or connecting, available and
     * connected; getActiveNetworkInfo is queried again for the last two checks.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager conn_mgr = (ConnectivityManager) getSystemService("connectivity");
        NetworkInfo network_info = conn_mgr.getActiveNetworkInfo();
        return network_info != null && network_info.isConnectedOrConnecting() && conn_mgr.getActiveNetworkInfo().isAvailable() && conn_mgr.getActiveNetworkInfo().isConnected();
    }
}
