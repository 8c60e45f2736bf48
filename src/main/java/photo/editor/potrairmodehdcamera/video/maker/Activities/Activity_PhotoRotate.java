/*
 * Lets the user turn the current editing picture by an angle set on a seek bar, then writes the
 * turned picture back to Activity_PhotoEditing.editedBitmap. onCreate reads that shared bitmap
 * once into two image views, wires the compare button, the bar and both buttons, and sets up
 * interstitialAd. onClick either captures mainFrame first (Next) or just leaves (Back). The two
 * static getters hand the image views to other classes.
 */
package photo.editor.potrairmodehdcamera.video.maker.Activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import b.b.a.x;

import c.c.b.a.a.e_2;
import c.c.b.a.a.l;

import app.editor.listeners.RotateCloseCallback;
import app.editor.listeners.RotateSeekBarListener;
import app.editor.listeners.RotateTouchListener;
import photo.editor.potrairmodehdcamera.video.maker.R;

/**
 * Rotate screen, built like the adjust screen: the bar turns the image view, and Next draws the
 * frame back into Activity_PhotoEditing.editedBitmap.
 */
public class Activity_PhotoRotate extends AppCompatActivity implements View.OnClickListener {
    public FrameLayout mainFrame;
    public ImageView backButton, nextButton, compareButton, compareImage, originalImageView;
    public SeekBar rotateBar;
    public Bitmap originalBitmap;
    public l interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rotate);
        // The screen never writes to originalBitmap, so it stays the picture as it came in.
        originalBitmap = Activity_PhotoEditing.editedBitmap;
        backButton = (ImageView) findViewById(R.id.rotate_Back);
        backButton.setOnClickListener(this);
        nextButton = (ImageView) findViewById(R.id.rotate_Next);
        nextButton.setOnClickListener(this);
        mainFrame = (FrameLayout) findViewById(R.id.rotate_fl_Main);
        originalImageView = (ImageView) findViewById(R.id.rotate_iv_Original_Image);
        originalImageView.setImageBitmap(originalBitmap);
        // compareImage is never turned, so it keeps showing the picture as it came in.
        compareImage = (ImageView) findViewById(R.id.rotate_iv_CompareImage);
        compareImage.setImageBitmap(originalBitmap);

        compareButton = (ImageView) findViewById(R.id.rotate_iv_Compare);
        compareButton.setOnTouchListener(new RotateTouchListener(this));

        // Progress is the angle in degrees, 0..360.
        rotateBar = (SeekBar) findViewById(R.id.rotate_SeekBar);
        rotateBar.setMax(360);
        rotateBar.setProgress(0);
        rotateBar.setOnSeekBarChangeListener(new RotateSeekBarListener(this));

        x.g.b(this, getResources().getString(R.string.app_id));
        interstitialAd = new l(this);
        interstitialAd.a(getString(R.string.Intrestial));
        interstitialAd.a(new RotateCloseCallback(this));
        e_2 adRequest = new e_2.a_2().a();
        interstitialAd.a.a(adRequest.a);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rotate_Back:
                // When interstitialAd.a() is false the screen finishes at once; otherwise it is
                // not finished here and interstitialAd.a.c() runs instead.
                if (interstitialAd.a()) {
                    interstitialAd.a.c();
                } else {
                    finish();
                }
                break;

            case R.id.rotate_Next:
                // The capture takes mainFrame's laid-out size, not the bitmap's, so a 1080x1200
                // frame gives a 1080x1200 result whatever size the picture was; this relies on
                // layout having run, since createBitmap rejects a zero width or height.
                Bitmap frameBitmap = Bitmap.createBitmap(mainFrame.getWidth(), mainFrame.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(frameBitmap);
                // Drawing the frame captures the image view with its rotation.
                mainFrame.draw(canvas);
                // Replacing the shared field is the only way the result reaches the editing
                // screen; Back leaves the field untouched, so the turn is dropped.
                Activity_PhotoEditing.editedBitmap = frameBitmap;

                if (interstitialAd.a()) {
                    interstitialAd.a.c();
                } else {
                    finish();
                }
                break;
        }
    }

    public static ImageView getOriginalImage(Activity_PhotoRotate activity) {
        return activity.originalImageView;
    }

    public static ImageView getCompareImage(Activity_PhotoRotate activity) {
        return activity.compareImage;
    }
}
