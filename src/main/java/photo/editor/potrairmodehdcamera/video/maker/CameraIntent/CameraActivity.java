/*
 * Hosts a camera preview or a picked photo or video, and lets the user tune four effect parameters
 * (position, blur, range, saturation) with seek bars that updateControls maps onto fields of the
 * static CameraView. Picking media, closing it, rotating, switching camera and saving all change
 * shared static state (cameraView, rotation, mirrored, outputName, photoFile, videoMode) and then
 * call updateControls, which also shows either the camera buttons or the loaded-image buttons.
 * Touch input on the preview and the seek bars is routed to gesture listener classes that call
 * back into this activity. onCreate must run before updateControls, because it assigns the static
 * seek bars and the views that updateControls reads.
 */
package photo.editor.potrairmodehdcamera.video.maker.CameraIntent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaActionSound;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import app.camera.control.CameraTouchListener;
import app.camera.control.DoubleTapSeekListener;
import app.camera.control.PinchSaturationListener;
import app.camera.control.SeekBarListener;
import app.camera.control.ShutterClickListener;
import app.camera.control.TouchDispatcher;
import app.camera.control.ViewFadeListener;
import app.camera.control.ZoomScrollListener;

import photo.editor.potrairmodehdcamera.video.maker.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CameraActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Request code shared by the image picker and the video picker; onActivityResult uses
     * videoMode to decide how the result is opened.
     */
    private static final int OPEN_MEDIA_PICKER = 7;
    /**
     * Resolved once when the class loads, in the static block below; it is the default save folder
     * and the folder restored on close or on a new pick.
     */
    public static File dcimDir;
    public static File photoFile;
    /**
     * Base name of the picked file without its extension, set only when that file's folder is
     * writable; null when there is no such name.
     */
    public static String outputName = null;
    public static CameraView cameraView;
    public OverlayView overlayView;
    public ImageView openButton, closeButton, rotateButton, settingButton, cameraRotateButton, cameraSwitchButton;

    public File saveDir;
    public MediaActionSound shutterSound;
    public AlphaAnimation fadeAnimation;
    public LinearLayout seekContainer, seekPanels, seekTitle, positionTab, rangeTab, saturationTab, blurTab;
    /**
     * Static and assigned in onCreate, so updateControls and hideSeekBars throw a
     * NullPointerException if they run before onCreate.
     */
    public static SeekBar positionSeek, blurSeek, rangeSeek, saturationSeek;


    static
    {
        dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    }

    public CameraActivity()
    {
        // Each instance starts with the class-wide DCIM folder as its save target; a picked image
        // may later replace it with the image's own folder.
        saveDir = dcimDir;


    }

    /**
     * Static forwarding helpers that take the activity explicitly instead of using this.
     */
    public static OverlayView getOverlayView(final CameraActivity cameraActivity)
    {
        return cameraActivity.overlayView;
    }

    public static void refreshControls(final CameraActivity cameraActivity)
    {
        cameraActivity.updateControls();
    }

    /**
     * videoMode selects the picker MIME type and whether a pick result is opened as video;
     * mirrored flips on every camera switch.
     */
    public static  boolean videoMode = false;
    public static  boolean mirrored = false;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        cameraView = (CameraView)findViewById(R.id.cameraView);
        FrameLayout frameLayout = (FrameLayout)findViewById(R.id.camera_container);
        this.overlayView = (OverlayView)findViewById(R.id.overlayView);

        seekContainer = (LinearLayout)findViewById(R.id.seek);
        seekPanels = (LinearLayout)findViewById(R.id.ll_Seek_Panels);
        seekTitle = (LinearLayout)findViewById(R.id.ll_Seek_Title);
        positionSeek = (SeekBar)findViewById(R.id.sb_Position);
        blurSeek = (SeekBar)findViewById(R.id.sb_Blur);
        rangeSeek = (SeekBar)findViewById(R.id.sb_Range);
        saturationSeek = (SeekBar)findViewById(R.id.sb_Saturation);

        // Starting values; traced through updateControls they give position 450 → 0.45·2−1 = −0.1,
        // blur 500 → 0.5/4 = 0.125, range 100 → 0.1, saturation 500 → 1.0.
        positionSeek.setProgress(450);
        blurSeek.setProgress(500);
        rangeSeek.setProgress(100);
        saturationSeek.setProgress(500);
        SeekBar[] seeks = {blurSeek,positionSeek,rangeSeek,saturationSeek};
        for(SeekBar seekBar:seeks)
        {
            seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        }

        positionTab = (LinearLayout) findViewById(R.id.tv_Position);
        rangeTab = (LinearLayout) findViewById(R.id.tv_Range);
        saturationTab = (LinearLayout) findViewById(R.id.tv_Saturation);
        blurTab = (LinearLayout) findViewById(R.id.tv_Blur);
        positionTab.setOnClickListener(this);
        rangeTab.setOnClickListener(this);
        saturationTab.setOnClickListener(this);
        blurTab.setOnClickListener(this);


        for(SeekBar seekBar:seeks)
        {
            // A one-element array acts as a mutable flag shared by the double-tap listener and the
            // touch listener of the same bar; it is declared inside the loop, so each bar gets its
            // own flag.
            boolean[] doubleTapped = {false};
            // The progress passed here is the value set above, so the setProgress calls must come
            // before this loop.
            GestureDetector gestureDetector = new GestureDetector(new DoubleTapSeekListener(this,seekBar,seekBar.getProgress(),doubleTapped));
            seekBar.setOnTouchListener(new CameraTouchListener(this,doubleTapped,gestureDetector));
        }



        // The shutter sound is preloaded here so that it is ready when the shutter listener plays
        // it.
        this.shutterSound = new MediaActionSound();
        this.shutterSound.load(MediaActionSound.SHUTTER_CLICK);

        //  snapping photo setup
        final ShutterClickListener onClickListener = new ShutterClickListener(this, this.shutterSound, this.findViewById(R.id.flashView));
        this.findViewById(R.id.photo).setOnClickListener(onClickListener);
        this.findViewById(R.id.save).setOnClickListener(onClickListener);
        this.openButton = (ImageView) this.findViewById(R.id.open);
        this.openButton.setOnClickListener(this);

        this.settingButton = (ImageView) this.findViewById(R.id.setting);
        this.settingButton.setOnClickListener(this);

        this.closeButton = (ImageView) this.findViewById(R.id.close);
        this.closeButton.setOnClickListener(this);

        this.rotateButton = (ImageView) this.findViewById(R.id.rotate);
        this.rotateButton.setOnClickListener(this);


        // Preview touches go to one dispatcher that feeds both a pinch detector and a scroll/tap
        // gesture detector.
        cameraView.setOnTouchListener(new TouchDispatcher(this, new ScaleGestureDetector(this, new PinchSaturationListener(this)), new GestureDetector(this, new ZoomScrollListener(this))));

        this.overlayView.setVisibility(View.VISIBLE);


        this.cameraRotateButton = (ImageView) this.findViewById(R.id.camera_Rotate);
        this.cameraSwitchButton = (ImageView) this.findViewById(R.id.camera_Switch);
        this.cameraRotateButton.setOnClickListener(this);
        this.cameraSwitchButton.setOnClickListener(this);


        // Pushes the initial seek values into the camera view and sets button visibility before
        // the first frame.
        this.updateControls();

    }


    /**
     * Resolves a file path in two queries: the first reads column 0 of the given Uri and keeps the
     * text after the last ':' as a media ID (for example "image:42" gives "42"; with no colon
     * lastIndexOf is −1, so the whole string is kept). The second query looks up that ID in the
     * external image store and reads its DATA column. A null cursor or an empty result throws, and
     * the caller catches it.
     */
    public String getPathFromUri(Uri uri)
    {
       Cursor cursor = this.getContentResolver().query(uri, null, null, null, null);
       String filePath[];
       String mediaId;
       // Each cursor is closed also when reading it throws.
       try {
           cursor.moveToFirst();
           filePath = new String[]{cursor.getString(0)};
           mediaId=filePath[0].substring( filePath[0].lastIndexOf( ":" ) + 1);
       } finally {
           cursor.close();
       }

      cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID + " = ? ", new String[]{mediaId}, null);
      try {
          cursor.moveToFirst();
          filePath[0] = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
      } finally {
          cursor.close();
      }
      return  filePath[0];
    }

    // shows the overlay while touching and fades it out on release
    public void fadeOverlay(MotionEvent event)
    {
        // On press, any running fade is cancelled with its listener detached first, so that
        // listener's end callback does not run for the cancelled fade; the overlay is then shown
        // at half opacity.
        if(event.getAction() == MotionEvent.ACTION_DOWN)
        {
            if(fadeAnimation!=null)
            {
                fadeAnimation.setAnimationListener(null);
                fadeAnimation.cancel();
                fadeAnimation = null;
            }
            this.overlayView.clearAnimation();
            this.overlayView.setAlpha(0.5f);
            this.overlayView.setVisibility(View.VISIBLE);


            // This flag is set on press; the release branch below does not change it.
            cameraView.showOverlay=true;
        }
        // Only ACTION_DOWN and ACTION_UP are handled; move and cancel events change nothing.
        if(event.getAction() == MotionEvent.ACTION_UP)
        {
            if(fadeAnimation!=null)
            {
                fadeAnimation.setAnimationListener(null);
                fadeAnimation.cancel();
                fadeAnimation = null;
            }
            this.overlayView.clearAnimation();
            // Fades from 0.5 to fully transparent over 500 ms, with ViewFadeListener attached to
            // react to the animation's lifecycle.
            this.fadeAnimation = new AlphaAnimation(0.5f, 0.0f);
            this.fadeAnimation.setDuration(500L);
            fadeAnimation.setStartOffset(0);
            this.fadeAnimation.setAnimationListener(new ViewFadeListener(this));
            this.overlayView.startAnimation(this.fadeAnimation);

        }
    }

    public void setPhotoFile(final File photoFile)
    {
        CameraActivity.photoFile = photoFile;
    }


    public boolean saveBitmap(final File file, final Bitmap bitmap)
    {
        logMessage(file.toString());


        // photoFile is recorded before writing, so it names the target even when the save then
        // fails.
        setPhotoFile(file);
        try
        {

                // The file is opened with append set to false, so an existing file is overwritten;
                // the JPEG is written at quality 100.
                final FileOutputStream fileOutputStream = new FileOutputStream(file, false);
                final boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                fileOutputStream.close();
                // A failed compress is a failed save: no scan, and false to the caller.
                if (!compressed) {
                    return false;
                }
                // The media scanner broadcast lets gallery apps index the new file; any exception
                // on the way is printed and gives false.
                final Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                intent.setData(Uri.fromFile(file));
                this.sendBroadcast(intent);
                return true;

        }
        catch (Exception ex)
        {
            ex.printStackTrace();

        }
        return false;

    }

    public void logMessage(final String message)
    {

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 111 finishes the activity with RESULT_OK but does not return, so the checks
        // below still run and updateControls is still called.
        if (requestCode == 111)
        {
            this.setResult(RESULT_OK);
            this.finish();
        }
        // A successful video pick returns early; if openVideo throws, control falls through to the
        // image branch below with the same result.
        if (CameraActivity.videoMode && requestCode == OPEN_MEDIA_PICKER && resultCode == RESULT_OK)
        {
            try
            {

                cameraView.openVideo(intent.getData());
                this.updateControls();
                return;
            }
            catch (Exception ex)
            {

                ex.printStackTrace();
            }
        }

        if (requestCode == OPEN_MEDIA_PICKER && resultCode == RESULT_OK)
        {
                InputStream inputStream;
                Bitmap bitmap;
                try
                {
                    inputStream = this.getContentResolver().openInputStream(intent.getData());
                    bitmap = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();

                    cameraView.setBitmap(bitmap);
                    // The save target is reset to its defaults before the path lookup, so a failed
                    // lookup leaves DCIM and no name.
                    this.saveDir = CameraActivity.dcimDir;
                    CameraActivity.outputName = null;

                    // Inner try: a failure here only loses the original folder and name, and the
                    // decoded image stays loaded.
                    try
                    {
                        this.logMessage(intent.toString());
                        Uri selectedImage = intent.getData();
                        this.logMessage(selectedImage.toString());
                        File file = new File(getPathFromUri(selectedImage));
                        this.logMessage(file.toString());
                        File parent = file.getParentFile();
                        this.logMessage(parent.toString());
                        if(file.exists() && parent.isDirectory() && parent.canWrite())
                        {
                            this.saveDir = parent;
                            String name = file.getName();
                            final int lastIndex = name.lastIndexOf(".");
                            // Strips the extension, e.g. "IMG_01.jpg" → "IMG_01"; lastIndex > 0
                            // keeps names such as ".hidden" or names with no dot unchanged.
                            if (lastIndex > 0) {name = name.substring(0, lastIndex);}
                            CameraActivity.outputName = name;
                        }
                    }
                    catch (final Exception e)
                    {
                        e.printStackTrace();
                    }

                }
                catch (FileNotFoundException e)
                {
                    e.printStackTrace();
                }
                catch (final IOException ioException)
                {
                    ioException.printStackTrace();
                }
            }



        // Runs for every result, including cancelled picks, so the buttons match whether an image
        // is loaded.
        this.updateControls();
    }


// gerer les evennement des boutons
    @Override
    public void onClick(View v)
    {
        // Built once per click and used only by the settings and tab cases; it slides a view up
        // 200 pixels from below into its place.
        TranslateAnimation translateAnimationSetting = new TranslateAnimation(0, 0, 200, 0);
        switch (v.getId()) {
            case R.id.camera_Rotate:

                rotateBitmap();
                break;
            case R.id.camera_Switch:

                // The index is only incremented here, and the camera is stopped and restarted so
                // the new index takes effect.
                CameraView.cameraIndex = CameraView.cameraIndex + 1;
                cameraView.stopCamera();
                cameraView.startCamera();
                // Only the switch that turns mirrored on adds 180 degrees, to the loaded bitmap if
                // there is one and otherwise to CameraView.rotation, so two switches add 180 in
                // total.
                if(mirrored)
                {mirrored = false;}
                else {mirrored = true;
                    if (cameraView.loadedImage != null && cameraView.sourceBitmap != null) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate((float) 180);
                        Bitmap rotated = Bitmap.createBitmap(cameraView.sourceBitmap, 0, 0, cameraView.sourceBitmap.getWidth(), cameraView.sourceBitmap.getHeight(), matrix, false);
                        cameraView.setBitmap(rotated);
                    } else {
                        CameraView.rotation += 180;
                    }
                }
                break;
            case R.id.rotate:
                rotateBitmap();
                break;
            case R.id.setting:
                // Shows the panels and title, then slides the whole seek container in;
                // setFillAfter keeps the end position after the animation.
                seekPanels.setVisibility(View.VISIBLE);
                seekTitle.setVisibility(View.VISIBLE);
                translateAnimationSetting.setDuration(500);
                translateAnimationSetting.setFillAfter(true);
                seekContainer.startAnimation(translateAnimationSetting);
                break;
            case R.id.tv_Position:
                // Each tab hides all four bars and then shows only its own, so exactly one bar is
                // visible after any tab click.
                this.hideSeekBars();
                positionSeek.setVisibility(View.VISIBLE);
                translateAnimationSetting.setDuration(500);
                translateAnimationSetting.setFillAfter(true);
                seekPanels.setBackgroundColor(getResources().getColor(R.color.blacktrans));
                seekPanels.startAnimation(translateAnimationSetting);
                break;
            case R.id.tv_Saturation:
                this.hideSeekBars();
                saturationSeek.setVisibility(View.VISIBLE);
                translateAnimationSetting.setDuration(500);
                translateAnimationSetting.setFillAfter(true);
                seekPanels.setBackgroundColor(getResources().getColor(R.color.blacktrans));
                seekPanels.startAnimation(translateAnimationSetting);
                break;
            case R.id.tv_Blur:
                this.hideSeekBars();
                blurSeek.setVisibility(View.VISIBLE);
                translateAnimationSetting.setDuration(500);
                translateAnimationSetting.setFillAfter(true);
                seekPanels.setBackgroundColor(getResources().getColor(R.color.blacktrans));
                seekPanels.startAnimation(translateAnimationSetting);
                break;
            case R.id.tv_Range:
                this.hideSeekBars();
                rangeSeek.setVisibility(View.VISIBLE);
                translateAnimationSetting.setDuration(500);
                translateAnimationSetting.setFillAfter(true);
                seekPanels.setBackgroundColor(getResources().getColor(R.color.blacktrans));
                seekPanels.startAnimation(translateAnimationSetting);
                break;

            case R.id.open:
                // The camera is released before the picker opens; onResume restarts it only when
                // no image is loaded.
                cameraView.stopCamera();
                if(CameraActivity.videoMode)
                {
                    final Intent videoIntent = new Intent("android.intent.action.GET_CONTENT");
                    videoIntent.setType("video/*");
                    this.startActivityForResult(videoIntent, OPEN_MEDIA_PICKER);
                }
                else{
                    final Intent intent = new Intent("android.intent.action.GET_CONTENT");
                    intent.setType("image/*");
                    this.startActivityForResult(intent, OPEN_MEDIA_PICKER);

                }

                break;
            case R.id.close:
                // Clearing the image and calling updateControls before startCamera switches the
                // buttons back to camera mode.
                cameraView.setBitmap(null);
                this.saveDir = CameraActivity.dcimDir;
                CameraActivity.outputName = null;
                this.updateControls();
                cameraView.startCamera();


                break;


        }


    }

    @Override
    public void onConfigurationChanged(final Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onPause()
    {
        // The camera is stopped before super.onPause, and the pause time is saved under
        // "starttime" in this activity's private preferences.
        cameraView.stopCamera();
        this.getPreferences(MODE_PRIVATE).edit().putLong("starttime", System.currentTimeMillis()).apply();
        super.onPause();
    }


    @Override
    public void onResume()
    {
        super.onResume();

        // The camera is restarted only when no picked image is shown; the preview starts whenever
        // a static camera exists.
        if(cameraView.loadedImage==null)
        {
            cameraView.startCamera();
        }

        if (CameraView.camera != null)
        {
            cameraView.startPreview();
        }
    }

    public final void hideSeekBars() {
        positionSeek.setVisibility(View.GONE);
        blurSeek.setVisibility(View.GONE);
        rangeSeek.setVisibility(View.GONE);
        saturationSeek.setVisibility(View.GONE);
    }

    public final void rotateBitmap()
    {
        // With an image loaded, a new bitmap is made from sourceBitmap rotated 90 degrees, which
        // swaps its sides (400×300 becomes 300×400); otherwise 90 is added to CameraView.rotation,
        // which is not wrapped here.
        if (cameraView.loadedImage != null && cameraView.sourceBitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postRotate((float) 90);
            Bitmap rotated = Bitmap.createBitmap(cameraView.sourceBitmap, 0, 0, cameraView.sourceBitmap.getWidth(), cameraView.sourceBitmap.getHeight(), matrix, false);
            cameraView.setBitmap(rotated);
        } else {
            CameraView.rotation += 90;
        }
    }

    public final void updateControls() {
        // Progress is scaled by 0.001 and then mapped: position p·0.002−1 (0 → −1, 500 → 0, 1000 →
        // 1), blur divided by 4 (1000 → 0.25), range unchanged (1000 → 1.0), saturation doubled
        // (500 → 1.0).
        cameraView.position = (((float) positionSeek.getProgress()) * 0.001f) * 2.0f  -1.0f;
        cameraView.blur = (((float) blurSeek.getProgress()) * 0.001f) / 4.0f;
        cameraView.range = ((float) rangeSeek.getProgress()) * 0.001f;
        cameraView.saturation = (((float) saturationSeek.getProgress()) * 0.001f) * 2.0f;
        // The overlay is redrawn so it reflects the new values.
        this.overlayView.invalidate();

        // A loaded image shows the close, rotate and save buttons; without one, the camera rotate,
        // switch and photo buttons are shown instead.
        if (cameraView.loadedImage != null) {
            this.closeButton.setVisibility(View.VISIBLE);
            this.rotateButton.setVisibility(View.VISIBLE);
            this.cameraRotateButton.setVisibility(View.GONE);
            this.cameraSwitchButton.setVisibility(View.GONE);

            this.findViewById(R.id.save).setVisibility(View.VISIBLE);
            this.findViewById(R.id.photo).setVisibility(View.GONE);
        } else {
            this.closeButton.setVisibility(View.GONE);
            this.rotateButton.setVisibility(View.GONE);
            this.cameraRotateButton.setVisibility(View.VISIBLE);
            this.cameraSwitchButton.setVisibility(View.VISIBLE);
            this.findViewById(R.id.photo).setVisibility(View.VISIBLE);
            this.findViewById(R.id.save).setVisibility(View.GONE);
        }

        // A render is requested only while an image is loaded.
        if (cameraView.loadedImage != null) {
            cameraView.requestRender();
        }
    }
}
