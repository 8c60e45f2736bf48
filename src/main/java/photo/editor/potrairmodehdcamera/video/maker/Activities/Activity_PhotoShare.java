/*
 * Last screen of the editing flow: it decodes the file at AppConstants.savedPath into an image
 * view and sends that file to another app through the system chooser. onCreate wires the back and
 * share buttons to their listeners. shareToAnyApp builds a fresh send intent on each call, keeping
 * the uri in shareUri.
 */
package photo.editor.potrairmodehdcamera.video.maker.Activities;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.editor.listeners.AppConstants;
import app.editor.listeners.ShareBackClickListener;
import app.editor.listeners.ShareCallback;
import app.editor.listeners.ShareSendClickListener;

import java.io.File;

import photo.editor.potrairmodehdcamera.video.maker.Activity_PhotoSelect;
import photo.editor.potrairmodehdcamera.video.maker.R;

/**
 * Opened after the editor saves: shows the saved picture (AppConstants.savedPath) and shares it.
 */
public class Activity_PhotoShare extends AppCompatActivity {

    public ImageView backButton, savedImage;
    public Button shareButton;
    public Uri shareUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        c.c.b.a.a.f.a_2.a(this, new ShareCallback(this));

        savedImage = (ImageView) findViewById(R.id.share_iv_Image);
        // decodeFile reads the file at full resolution and returns null for a missing or
        // unreadable path, which leaves the view empty.
        savedImage.setImageBitmap(BitmapFactory.decodeFile(AppConstants.savedPath));
        backButton = (ImageView) findViewById(R.id.share_Back);
        backButton.setOnClickListener(new ShareBackClickListener(this));
        shareButton = (Button) findViewById(R.id.share_Share);
        shareButton.setOnClickListener(new ShareSendClickListener(this));
    }

    /**
     * Same flow as Activity_MyCreation.shareToAnyApp, for the saved picture.
     */
    public void shareToAnyApp() {
        Intent inShare = new Intent(Intent.ACTION_SEND);
        inShare.setType("image/*");
        // The text extra travels with the image and names the app and its store page, built from
        // the package name.
        inShare.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) +
                " Create By Example Studio : " + "https://play.google.com/store/apps/details?id=" + getPackageName());
        try {
            // Below Android 6.0 a plain file uri is sent; from 6.0 on the file goes through the
            // FileProvider under the given authority, which has to match a provider the app
            // declares for getUriForFile to succeed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                shareUri = Uri.fromFile(new File(AppConstants.savedPath));
            } else {
                shareUri = FileProvider.getUriForFile(
                        this,
                        "photo.editor.potrairmodehdcamera.video.maker.provider",
                        new File(AppConstants.savedPath));
            }
        } catch (Exception e) {

        }
        inShare.putExtra(Intent.EXTRA_STREAM, shareUri);
        startActivity(Intent.createChooser(inShare, "Share Image using"));
    }

    // Back leaves the editing flow for the home screen.
    @Override
    public void onBackPressed() {
        // Calling finish() after starting photo selection removes this screen, so going back from
        // there doesn't return here.
        startActivity(new Intent(this, Activity_PhotoSelect.class));
        finish();
    }
}
