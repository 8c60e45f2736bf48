/*
 * Lists the .jpg files found directly inside a folder under the external storage root, in
 * descending path order, in a single-column RecyclerView, with a native ad card above it. onCreate
 * first requests the ad, then scanFolder fills the static imagePaths list. CreationAdapter holds
 * that list by reference and binds each path into a row showing a thumbnail, a name and a size.
 * Each row button gets a listener object built from the adapter and the row position.
 * showZoomDialog and the share methods look paths up in imagePaths by position, and the share
 * methods leave the resolved Uri in shareUri. reloadImages repeats the scan and attaches a fresh
 * adapter.
 */
package photo.editor.potrairmodehdcamera.video.maker.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import b.b.a.x;

import c.c.b.a.a.c.c_2;
import c.c.b.a.a.c.j;
import c.c.b.a.a.e_2;
import c.c.b.a.a.r;
import c.c.b.a.a.s;
import c.c.b.a.e.a.Cka;
import c.c.b.a.e.a.Sa;
import c.c.b.a.e.a.ac;
import c.c.b.a.e.a.fla;
import c.c.b.a.e.a.kc;
import c.c.b.a.e.a.lf;
import c.c.b.a.e.a.nla;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.editor.listeners.AppConstants;
import app.editor.listeners.CreationAdCallback;
import app.editor.listeners.CreationBackClickListener;
import app.editor.listeners.CreationSimpleCallback;
import app.editor.listeners.DeleteItemClickListener;
import app.editor.listeners.InstagramItemClickListener;
import app.editor.listeners.WhatsAppItemClickListener;
import app.editor.listeners.NativeAdLoadedListener;
import app.editor.listeners.ZoomItemClickListener;
import app.editor.listeners.FacebookItemClickListener;
import app.editor.listeners.ShareItemClickListener;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;

import photo.editor.potrairmodehdcamera.video.maker.R;

public class Activity_MyCreation extends AppCompatActivity {

    /**
     * Static, so one list outlives any single instance of this activity and is shared by all of
     * them. onCreate and reloadImages clear it and refill it in place. The adapter keeps a
     * reference to this same object, so it sees every change.
     */
    public static ArrayList<String> imagePaths = new ArrayList<String>();
    public Activity_MyCreation.CreationAdapter adapter;
    public ImageView imageBack;
    public LinearLayout noImageLayout;
    public RecyclerView recyclerView;
    /**
     * Each share method overwrites this before building its intent. If resolving the Uri throws,
     * the earlier value is attached instead, which is null on the first share.
     */
    public Uri shareUri;
    public CardView adCardView;
    public LinearLayout adContainer;

    /**
     * Static entry point that forwards to populateNativeAd on the given activity, so a caller
     * holding only the activity and the two ad objects can fill the view.
     */
    public static void populateNativeAdOf(final Activity_MyCreation activity, final j nativeAd,
                                          final UnifiedNativeAdView adView) {
        activity.populateNativeAd(nativeAd, adView);
    }

    /**
     * Registers each asset view with adView by id, then fills them from nativeAd's getters. The
     * value of d() goes to the headline, b() to the body, c() to the call-to-action button, e() to
     * the price, g() to the store, f() to the stars and a() to the advertiser. Each of these is
     * hidden when its getter returns null, except the headline, which is always set.
     */
    public final void populateNativeAd(final j nativeAd, final UnifiedNativeAdView adView) {
        // Set the media view.
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());

        // Missing text assets use INVISIBLE, which keeps their layout space so neighbouring views
        // do not shift. Only the icon below uses GONE and collapses.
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
            ((Button) adView.getCallToActionView()).setText(nativeAd.c());
        }

        // The cast requires nativeAd to be an ac at run time, otherwise a ClassCastException is
        // thrown. Its c_4 field decides whether the icon is shown, and c_4.b supplies the
        // drawable.
        ac adImpl = (ac) nativeAd;
        if (adImpl.c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(adImpl.c_4.b);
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
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // setNativeAd comes after every asset view has been registered and filled, so the ad is
        // attached with the complete set of views.
        adView.setNativeAd(nativeAd);

        r vc = nativeAd.h();

        // A CreationSimpleCallback bound to this activity is passed to vc only when vc.a() returns
        // true; otherwise vc is left untouched.
        if (vc.a()) {
            vc.a(new CreationSimpleCallback(this));
        }
    }

    /**
     * Skips super.onBackPressed() and finishes this activity directly.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Adapter over the list given to its constructor. kbThreshold and mbThreshold are the byte
     * limits formatFileSize compares against, and sizeFormatter prints the scaled size.
     */
    public class CreationAdapter extends RecyclerView.Adapter {
        public Context context;
        public long kbThreshold = 1024;//KB
        public long mbThreshold = 1024 * 1024;//MB
        /**
         * Prints at most two decimals and drops trailing zeros, so 2.50 prints as 2.5 and 1.00
         * prints as 1.
         */
        public DecimalFormat sizeFormatter = new DecimalFormat("#.##");
        public ArrayList<String> selectedItems = new ArrayList<String>();
        public ArrayList<String> items;

        /**
         * Stores the list by reference, so clearing or refilling imagePaths elsewhere changes what
         * getItemCount reports and what rows bind.
         */
        public CreationAdapter(Context context, ArrayList<String> imagePaths) {
            this.context = context;
            this.items = imagePaths;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because RecyclerView attaches the row view itself.
            View view = LayoutInflater.from(parent
                    .getContext()).inflate(R.layout.mycreation_item, parent,
                    false);
            return new CreationViewHolder(view);

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final CreationAdapter.CreationViewHolder viewHolder = (CreationAdapter.CreationViewHolder) holder;

            // The raw path is parsed into a Uri without adding a scheme.
            viewHolder.thumbnail.setImageURI(Uri.parse(items.get(position)));

            // Each listener is built with this adapter and the position captured at bind time.
            // That number stays fixed until the row is bound again, even if the list changes in
            // between.
            viewHolder.thumbnail.setOnClickListener(new ZoomItemClickListener(this, position));

            viewHolder.shareButton.setOnClickListener(new ShareItemClickListener(this, position));

            viewHolder.whatsAppButton.setOnClickListener(new WhatsAppItemClickListener(this, position));

            viewHolder.facebookButton.setOnClickListener(new FacebookItemClickListener(this, position));

            viewHolder.instagramButton.setOnClickListener(new InstagramItemClickListener(this, position));

            viewHolder.deleteButton.setOnClickListener(new DeleteItemClickListener(this, position));

            File inFile = new File(items.get(position));
            viewHolder.nameText.setText("Name  :  " + inFile.getName());

            // formatFileSize throws IllegalArgumentException when the path is no longer a regular
            // file. Nothing here catches it, so it propagates out of onBindViewHolder.
            viewHolder.sizeText.setText("Size  :  " + formatFileSize(context, new File(items.get(position))));

        }

        @Override
        public int getItemCount() {
            // Reads the live size of the shared list, so a clear done elsewhere shows up here at
            // once.
            return items.size();
        }

        /**
         * Uses the largest unit whose threshold the byte count strictly exceeds. For example, 1500
         * bytes is over 1024, so it prints as 1500 / 1024 = 1.46 KB. Exactly 1048576 bytes is not
         * over mbThreshold and prints as 1024 KB. 2621440 bytes prints as 2.5 MB.
         */
        private String formatFileSize(Context context, File inFile) {
            long sizeInBytes = 0;
            if (inFile.isFile()) {
                sizeInBytes = inFile.length();
            } else {
                // Reached for directories and for paths that no longer exist.
                throw new IllegalArgumentException("Expected a file");
            }

            String fileSize = "";
            if (sizeInBytes > mbThreshold) {
                fileSize = sizeFormatter.format((double) sizeInBytes / mbThreshold) + " MB";
            } else if (sizeInBytes > kbThreshold) {
                fileSize = sizeFormatter.format((double) sizeInBytes / kbThreshold) + " KB";
            } else {
                // Files kept by scanFolder were over 1024 bytes when scanned. Unless they shrink
                // afterward, their rows show KB or MB rather than B.
                fileSize = sizeFormatter.format(sizeInBytes) + " B";
            }
            return fileSize;
        }

        /**
         * Looks up the row's views once per inflated row so that each later bind can reuse them.
         */
        public class CreationViewHolder extends RecyclerView.ViewHolder {

            public ImageView thumbnail;
            public ImageView shareButton;
            public ImageView deleteButton;
            public ImageView whatsAppButton;
            public ImageView facebookButton;
            public ImageView instagramButton;
            public TextView sizeText;
            public TextView nameText;

            public CreationViewHolder(View itemView) {
                super(itemView);

                thumbnail = (ImageView) itemView.findViewById(R.id.iv_creationimage);
                shareButton = (ImageView) itemView.findViewById(R.id.imgShare);
                deleteButton = (ImageView) itemView.findViewById(R.id.imgDelete);
                whatsAppButton = (ImageView) itemView.findViewById(R.id.imgWhats);
                facebookButton = (ImageView) itemView.findViewById(R.id.imgFb);
                instagramButton = (ImageView) itemView.findViewById(R.id.imgInsta);
                sizeText = (TextView) itemView.findViewById(R.id.img_size);
                nameText = (TextView) itemView.findViewById(R.id.txtTitle);

            }

        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        adCardView = (CardView) findViewById(R.id.cv_native_ad);
        adContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        // x.g.b receives this activity and the app_id string before any ad loader is built.
        x.g.b(this, getResources().getString(R.string.app_id));

        // Build the native ad loader and request an ad
        Context applicationContext = getApplicationContext();
        String nativeAdUnitId = getString(R.string.Native_ID);
        x.g.b((Object) applicationContext, (Object) "context cannot be null");
        nla loaderDelegate = fla.a.c_4.a(applicationContext, nativeAdUnitId, new lf());
        NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this);
        // Each configuration call on loaderDelegate has its own try block. A RemoteException in
        // one call is only logged, and the remaining calls still run.
        try {
            loaderDelegate.a(new kc(loadedListener));
        } catch (RemoteException e) {
            c.c.b.a.b.d.d_2.c("Failed to add google native ad listener", e);
        }
        s.a_2 videoOptionsBuilder = new s.a_2();
        videoOptionsBuilder.a = false;
        s videoOptions = new s(videoOptionsBuilder, null);
        c_2.a_2 adOptionsBuilder = new c_2.a_2();
        adOptionsBuilder.e = videoOptions;
        c_2 adOptions = adOptionsBuilder.a();
        try {
            loaderDelegate.a(new Sa(adOptions));
        } catch (RemoteException e) {
            c.c.b.a.b.d.d_2.c("Failed to specify native ad options", e);
        }
        CreationAdCallback adCallback = new CreationAdCallback(this);
        try {
            loaderDelegate.a(new Cka(adCallback));
        } catch (RemoteException e) {
            c.c.b.a.b.d.d_2.c("Failed to set AdListener.", e);
        }
        c.c.b.a.a.d_2 adLoader;
        try {
            // Xa() is called last, after the listener, the options and the callback have all been
            // passed to loaderDelegate. Its result goes into the d_2 constructor.
            adLoader = new c.c.b.a.a.d_2(applicationContext, loaderDelegate.Xa());
        } catch (RemoteException e) {
            c.c.b.a.b.d.d_2.b("Failed to build AdLoader.", e);
            adLoader = null;
        }
        // Without a loader the screen goes on with no native ad.
        if (adLoader != null) {
            // The ad is requested once per onCreate; reloadImages does not request another.
            adLoader.a(new e_2.a_2().a());
        }

        imageBack = (ImageView) findViewById(R.id.Imgback);
        imageBack.setOnClickListener(new CreationBackClickListener(this));

        noImageLayout = (LinearLayout) findViewById(R.id.noimage);

        // Clearing comes first because the static list may still hold paths from an earlier
        // instance, and scanFolder only appends.
        imagePaths.clear();
        String file_path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The folder is the external storage root followed by AppConstants.cameraDisplayName
        // between slashes. If that path is not a readable directory, scanFolder adds nothing and
        // the empty-state layout is shown.
        String folderName = "/" + AppConstants.cameraDisplayName + "/";
        scanFolder(new File(file_path + folderName));


        if (imagePaths.size() == 0) {
            noImageLayout.setVisibility(View.VISIBLE);
        } else {
            noImageLayout.setVisibility(View.GONE);
        }

        recyclerView = (RecyclerView) findViewById(R.id.rv_mycreation);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new Activity_MyCreation.CreationAdapter(this, imagePaths);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Looks only at the direct children of file, not at subfolders. A child is kept when its
     * length is over 1024 bytes and its path contains .jpg anywhere, so b.jpg.tmp is kept too;
     * smaller files are only logged. Sorting and then reversing gives descending string order,
     * whatever the loop order. For example, IMG_2.jpg comes before IMG_10.jpg because the
     * character 2 is compared against 1.
     */
    public final void scanFolder(File file) {
        File listFile[] = file.listFiles();
        // listFiles returns null when the path is not a directory or cannot be read.
        if (listFile != null) {

            for (int i = listFile.length - 1; i >= 0; --i) {
                File myfile = new File(listFile[i].toString());
                Log.d(myfile.length() + "", myfile.length() + "");
                if (myfile.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else {
                    if (myfile.toString().contains(".jpg")) {
                        imagePaths.add(listFile[i].toString());
                    }
                }

                System.out.println(listFile[i].toString());
            }
            // The sort covers the whole static list, including anything already in it before this
            // call.
            Collections.sort(imagePaths);
            Collections.reverse(imagePaths);
        } else {
            System.out.println("Empty Folder");
        }
    }

    /**
     * Shows the image at position in a full-screen, untitled dialog with a transparent background.
     * The ImageView is sized as a square whose side is the screen width in pixels, so a
     * 1080-pixel-wide screen gives 1080x1080 with CENTER gravity. position must be a valid index
     * into imagePaths, or an IndexOutOfBoundsException is thrown.
     */
    public void showZoomDialog(int position) {
        Dialog zoomDialog = new Dialog(Activity_MyCreation.this);

        zoomDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        zoomDialog.getWindow().getAttributes().windowAnimations =
                R.style.DialogAnimation;
        // requestWindowFeature has to run before setContentView, because the platform rejects
        // feature requests once content has been added.
        zoomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        zoomDialog.cancel();
        zoomDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        zoomDialog.setContentView(R.layout.creationzoom);
        ImageView zoomImage = zoomDialog.findViewById(R.id.iv_creationzoom);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(getResources()
                .getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().widthPixels,
                Gravity.CENTER);
        zoomImage.setLayoutParams(lp);
        zoomImage.setImageURI(Uri.parse(imagePaths.get(position)));
        zoomDialog.show();
    }

    /**
     * Builds an ACTION_SEND image intent carrying promotional text and the file at position as
     * EXTRA_STREAM, limited by setPackage to a single target app. If no activity in that package
     * matches, startActivity throws. The outer catch then shows the toast, and it shows the same
     * toast for any other exception in the block.
     */
    public void shareToInstagram(int position) {
        try {
            Intent inShare = new Intent(Intent.ACTION_SEND);
            inShare.setType("image/*");

            inShare.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) +
                    " Create By Example Studio : " + "https://play.google.com/store/apps/details?id=" + getPackageName());
            try {


                // Below Android M, a plain file Uri is used. From M on, FileProvider builds a
                // content Uri under the authority given here. getUriForFile throws
                // IllegalArgumentException when the file lies outside the provider's configured
                // paths. The empty catch swallows that, and shareUri keeps its earlier value.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    shareUri = Uri.fromFile(new File(imagePaths.get(position)));
                } else {
                    shareUri = FileProvider.getUriForFile(
                            Activity_MyCreation.this,
                            "photo.editor.potrairmodehdcamera.video.maker.provider",
                            new File(imagePaths.get(position)));
                }

            } catch (Exception e) {

            }
            inShare.putExtra(Intent.EXTRA_STREAM, shareUri);
            inShare.setPackage("com.instagram.android");
            startActivity(inShare);
        } catch (Exception e) {
            Toast.makeText(this, "Instagram doesn't installed", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Builds the same intent as the targeted share methods but without setPackage, and shows it
     * through a chooser. startActivity is not wrapped in a catch here.
     */
    public void shareToAnyApp(int position) {
        Intent inShare = new Intent(Intent.ACTION_SEND);
        inShare.setType("image/*");
        inShare.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) +
                " Create By Example Studio : " + "https://play.google.com/store/apps/details?id=" + getPackageName());
        try {



            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                shareUri = Uri.fromFile(new File(imagePaths.get(position)));
            } else {
                shareUri = FileProvider.getUriForFile(
                        this,
                        "photo.editor.potrairmodehdcamera.video.maker.provider",
                        new File(imagePaths.get(position)));
            }



        } catch (Exception e) {

        }
        inShare.putExtra(Intent.EXTRA_STREAM, shareUri);
        startActivity(Intent.createChooser(inShare, "Share Image using"));

    }

    /**
     * Same steps as shareToInstagram, with a different target package and toast text.
     */
    public void shareToFacebook(int position) {
        try {
            Intent inShare = new Intent(Intent.ACTION_SEND);
            inShare.setType("image/*");

            inShare.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) +
                    " Create By Example Studio : " + "https://play.google.com/store/apps/details?id=" + getPackageName());
            try {


                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    shareUri = Uri.fromFile(new File(imagePaths.get(position)));
                } else {
                    shareUri = FileProvider.getUriForFile(
                            Activity_MyCreation.this,
                            "photo.editor.potrairmodehdcamera.video.maker.provider",
                            new File(imagePaths.get(position)));
                }

            } catch (Exception e) {

            }
            inShare.putExtra(Intent.EXTRA_STREAM, shareUri);
            inShare.setPackage("com.facebook.katana");
            startActivity(inShare);
        } catch (Exception e) {
            Toast.makeText(this, "Facebook doesn't installed", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Same steps as shareToInstagram, with a different target package and toast text.
     */
    public void shareToWhatsApp(int position) {
        try {
            Intent inShare = new Intent(Intent.ACTION_SEND);
            inShare.setType("image/*");
            inShare.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) +
                    " Create By Example Studio : " + "https://play.google.com/store/apps/details?id=" + getPackageName());
            try {


                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    shareUri = Uri.fromFile(new File(imagePaths.get(position)));
                } else {
                    shareUri = FileProvider.getUriForFile(
                            Activity_MyCreation.this,
                            "photo.editor.potrairmodehdcamera.video.maker.provider",
                            new File(imagePaths.get(position)));
                }

            } catch (Exception e) {
            }
            inShare.putExtra(Intent.EXTRA_STREAM, shareUri);
            inShare.setPackage("com.whatsapp");
            startActivity(inShare);
        } catch (Exception e) {
            Toast.makeText(this, "WhatsApp doesn't installed", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Repeats onCreate's scan, empty-state toggle and RecyclerView setup, then attaches a new
     * adapter over the refilled list. Because imagePaths is cleared in place, the old adapter's
     * items are emptied at that same moment. Any exception is caught and dropped, leaving the
     * screen in whatever state it had reached.
     */
    public void reloadImages() {
        try {
            imagePaths.clear();
            String file_path = Environment.getExternalStorageDirectory().getAbsolutePath();
            String folderName = "/" + AppConstants.cameraDisplayName + "/";
            scanFolder(new File(file_path + folderName));

            if (imagePaths.size() == 0) {
                noImageLayout.setVisibility(View.VISIBLE);
            } else {
                noImageLayout.setVisibility(View.GONE);
            }

            recyclerView = (RecyclerView) findViewById(R.id.rv_mycreation);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            adapter = new Activity_MyCreation.CreationAdapter(this, imagePaths);
            recyclerView.setAdapter(adapter);

        } catch (Exception e) {
        }
    }
}
