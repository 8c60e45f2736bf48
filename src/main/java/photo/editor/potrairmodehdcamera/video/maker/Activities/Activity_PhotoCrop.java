/*
 * Shows a bitmap in a CropImageView for cropping and hands the result to Activity_PhotoEditing
 * through the static bitmaps in AppConstants. onCreate sets up interstitialAd and starts loading
 * it, then wires fourteen buttons to one shared listener. When the folder check passes, it decodes
 * CameraActivity.photoFile and scales it to the screen with scaleBitmap. cropAndEdit takes the
 * cropped bitmap, shrinks it to fit the display, starts the editor and then calls showAd. A result
 * for request code 11 finishes this screen with RESULT_OK.
 */
package photo.editor.potrairmodehdcamera.video.maker.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import b.b.a.x;

import c.c.b.a.a.e_2;
import c.c.b.a.a.l;

import com.isseiaoki.simplecropview.CropImageView;

import app.editor.listeners.AppConstants;
import app.editor.listeners.CropCallback;
import app.editor.listeners.CropModeClickListener;

import photo.editor.potrairmodehdcamera.video.maker.CameraIntent.CameraActivity;
import photo.editor.potrairmodehdcamera.video.maker.R;

public class Activity_PhotoCrop extends AppCompatActivity {

    public static Activity_PhotoCrop instance;

    public CropImageView cropView;
    public Bitmap croppedBitmap;
    public Bitmap originalBitmap;
    public l interstitialAd;

    /**
     * One listener instance, built with this activity when the activity object is constructed,
     * serves every button registered in onCreate.
     */
    public final View.OnClickListener clickListener = new CropModeClickListener(this);

    /**
     * Builds a fresh request on each call. onCreate calls this only after interstitialAd has
     * received its unit id string and CropCallback, so both are in place before loading starts.
     */
    public void loadAd() {
        e_2 adRequest = new e_2.a_2().a();
        interstitialAd.a.a(adRequest.a);
    }

    /**
     * Calls interstitialAd.a.c() only when interstitialAd.a() returns true; otherwise it does
     * nothing.
     */
    public void showAd() {
        if (interstitialAd.a()) {
            interstitialAd.a.c();
        }
    }

    public static CropImageView getCropView(Activity_PhotoCrop activity) {
        return activity.cropView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crop);

        x.g.b(this, getResources().getString(R.string.app_id));

        interstitialAd = new l(this);
        interstitialAd.a(getString(R.string.Intrestial));
        interstitialAd.a(new CropCallback(this));
        loadAd();


        // cropView must be looked up before the setImageBitmap calls below use it.
        cropView = (CropImageView) findViewById(R.id.cropImageView);

        // Events

        findViewById(R.id.buttonDone).setOnClickListener(clickListener);

        findViewById(R.id.buttonFitImage).setOnClickListener(clickListener);
        findViewById(R.id.button1_1).setOnClickListener(clickListener);
        findViewById(R.id.button3_4).setOnClickListener(clickListener);
        findViewById(R.id.button4_3).setOnClickListener(clickListener);
        findViewById(R.id.button9_16).setOnClickListener(clickListener);
        findViewById(R.id.button16_9).setOnClickListener(clickListener);
        findViewById(R.id.buttonFree).setOnClickListener(clickListener);
        findViewById(R.id.buttonclose).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateLeft).setOnClickListener(clickListener);
        findViewById(R.id.buttonRotateRight).setOnClickListener(clickListener);
        findViewById(R.id.buttonCustom).setOnClickListener(clickListener);
        findViewById(R.id.buttonCircle).setOnClickListener(clickListener);
        findViewById(R.id.buttonShowCircleButCropAsSquare).setOnClickListener(clickListener);


        // == compares the two String references, not their text. The branch therefore runs only
        // when both fields hold the same String object.
        if (AppConstants.artFolderName == AppConstants.cameraFolderName) {

            // sourceBitmap keeps the full decoded photo, while editedBitmap and croppedBitmap both
            // receive the result of scaleBitmap.
            AppConstants.sourceBitmap = BitmapFactory.decodeFile(CameraActivity.photoFile.toString());
            AppConstants.editedBitmap = scaleBitmap(AppConstants.sourceBitmap);
            croppedBitmap = AppConstants.editedBitmap;
            cropView.setImageBitmap(originalBitmap);
        }

        // This copies the reference, so originalBitmap and croppedBitmap name the same Bitmap
        // object.
        originalBitmap = croppedBitmap;

        cropView.setImageBitmap(originalBitmap);
    }

    public Bitmap scaleBitmap(Bitmap bitmap) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        float screenWidth = metrics.widthPixels;
        float screenHeight = metrics.heightPixels;

        float imageWidth = bitmap.getWidth();
        float imageHeight = bitmap.getHeight();

        float widthPer = imageWidth / imageHeight;
        float heightPer = imageHeight / imageWidth;

        float newWidth = screenWidth;
        float newHeight = screenHeight;

        // Fit to the screen height, otherwise to the screen width, keeping the aspect ratio
        if (imageWidth <= screenWidth && (imageHeight > screenHeight || widthPer <= 0.75F && heightPer > 1.5F)) {
            newWidth = screenHeight * widthPer;
        } else {
            newHeight = screenWidth * heightPer;
        }

        // The float sizes are truncated by the int casts, and false turns off filtering while
        // scaling.
        return Bitmap.createScaledBitmap(bitmap, (int) newWidth, (int) newHeight, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for request 11 is passed upward as RESULT_OK.
        if (requestCode == 11) {
            setResult(RESULT_OK);
            finish();
        }
    }

    public void cropAndEdit() {
        AppConstants.editedBitmap = cropView.getCroppedBitmap();
        Display display = getWindowManager().getDefaultDisplay();
        int displayWidth = display.getWidth();
        int displayHeight = display.getHeight();

        // Portrait bitmaps are clamped by height first, and all others, squares included, by width
        // first; each step uses integer arithmetic. On a 1080x1920 display, a 1500x3000 crop
        // becomes 1920*1500/3000 = 960 by 1920, then passes the width check. A 3000x1500 crop
        // becomes 1080 by 1080*1500/3000 = 540.
        if (AppConstants.editedBitmap.getHeight() > AppConstants.editedBitmap.getWidth()) {

            if (AppConstants.editedBitmap.getHeight() > displayHeight) {
                AppConstants.editedBitmap =
                        Bitmap.createScaledBitmap(AppConstants.editedBitmap,
                                displayHeight * AppConstants.editedBitmap.getWidth() /
                                        AppConstants.editedBitmap.getHeight(),
                                displayHeight,
                                false);
            }

            if (AppConstants.editedBitmap.getWidth() > displayWidth) {
                AppConstants.editedBitmap =
                        Bitmap.createScaledBitmap(AppConstants.editedBitmap,
                                displayWidth,
                                displayWidth * AppConstants.editedBitmap.getHeight() /
                                        AppConstants.editedBitmap.getWidth(),
                                false);
            }
            startActivity(new Intent(this, Activity_PhotoEditing.class));
        } else {

            if (AppConstants.editedBitmap.getWidth() > displayWidth) {
                AppConstants.editedBitmap =
                        Bitmap.createScaledBitmap(AppConstants.editedBitmap,
                                displayWidth,
                                displayWidth * AppConstants.editedBitmap.getHeight() /
                                        AppConstants.editedBitmap.getWidth(),
                                false);
            }

            if (AppConstants.editedBitmap.getHeight() > displayHeight) {
                AppConstants.editedBitmap =
                        Bitmap.createScaledBitmap(AppConstants.editedBitmap,
                                displayHeight * AppConstants.editedBitmap.getWidth() /
                                        AppConstants.editedBitmap.getHeight(),
                                displayHeight,
                                false);
            }
            startActivity(new Intent(this, Activity_PhotoEditing.class));
        }

        // showAd runs only after the editor activity has been started.
        showAd();

    }

}
