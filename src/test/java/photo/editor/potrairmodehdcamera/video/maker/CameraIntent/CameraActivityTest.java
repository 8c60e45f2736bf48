/*
 * Drives the camera screen under Robolectric's shadow camera: the four effect seek bars and their
 * tabs, double taps that reset a bar, pinch and drag gestures on the camera view, switching and
 * rotating cameras, the failure dialog, loading a picked picture, and the shutter path to the crop
 * screen. Camera state lives in static fields on CameraView and CameraActivity, so resetStatics
 * puts them back before each test and tearDown runs the activity through pause, stop and destroy.
 * Tests register fake camera info before start(), which builds the activity and idles the looper.
 * Saving is completed by calling savePicture with the view's pendingSave.
 */
package photo.editor.potrairmodehdcamera.video.maker.CameraIntent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import app.camera.control.ShutterSaveCallback;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoCrop;
import photo.editor.potrairmodehdcamera.video.maker.R;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    /**
     * Gives the picked file a folder of its own, which the screen then takes as its save
     * directory; JUnit deletes it after the test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    ActivityController<CameraActivity> controller;
    CameraActivity activity;

    /** The media store as getPathFromUri reads it: every query answers the picked file's path. */
    public static class FakeMedia extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; set before the provider
         * is registered.
         */
        static String path;
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, projection, selection and order, returning one row with a _data column
         * holding path.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            cursor.addRow(new Object[] {path});
            return cursor;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void resetStatics() {
        // The camera statics outlive an activity, as they would in one app process.
        CameraView.camera = null;
        CameraView.cameraIndex = 0;
        // 90 is the starting rotation that the switch and rotate test adds to.
        CameraView.rotation = 90;
        CameraActivity.mirrored = false;
        CameraActivity.outputName = null;
        // Removes cameras added by earlier tests; with none added, opening the camera fails, which
        // the failure test relies on.
        ShadowCamera.clearCameraInfo();
    }

    @After
    public void tearDown() {
        // Null when a test never called start().
        if (controller != null) controller.pause().stop().destroy();
    }

    void addCamera(int id) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The id doubles as the facing value, so 0 is CAMERA_FACING_BACK and 1 is
        // CAMERA_FACING_FRONT.
        info.facing = id;
        ShadowCamera.addCameraInfo(id, info);
    }

    void start() {
        controller = Robolectric.buildActivity(CameraActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    SeekBar bar(int id) { return activity.findViewById(id); }
    int shown(int id) { return activity.findViewById(id).getVisibility(); }
    void click(int id) { activity.findViewById(id).performClick(); }

    static MotionEvent event(long down, long at, int action, float y) {
        // One pointer at x 100; down is the gesture start time shared by every event of one
        // gesture.
        return MotionEvent.obtain(down, at, action, 100, y, 0);
    }

    static MotionEvent pinch(long down, long at, int action, float span) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        for (int i = 0; i < 2; i++) {
            props[i].id = i;
            coords[i].x = 100;
            // Both pointers sit at x 100, span / 2 above and below y 400, so their distance is
            // exactly span.
            coords[i].y = 400 + (i == 0 ? -span : span) / 2;
        }
        return MotionEvent.obtain(down, at, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Two fingers on the camera view: scaling starts at span a, then the span goes to b. */
    void pinchCamera(float a, float b) {
        // Idling a second first lets timers left by an earlier gesture run out, so this one starts
        // fresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        View view = CameraActivity.cameraView;
        // Pointer index 1 encoded into the action marks the second finger going down and up.
        int index1 = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // The first finger lands at y 400 - 0.4a, where pointer 0 of the next event sits at span
        // 0.8a; for a = 400 that is y 240.
        view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, 400 - a * 0.4f));
        view.dispatchTouchEvent(pinch(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | index1, a * 0.8f));
        view.dispatchTouchEvent(pinch(t, t + 20, MotionEvent.ACTION_MOVE, a));
        // This move changes the span from a to b, a factor of b / a, for example 500 / 400 = 1.25.
        view.dispatchTouchEvent(pinch(t, t + 30, MotionEvent.ACTION_MOVE, b));
        view.dispatchTouchEvent(pinch(t, t + 40, MotionEvent.ACTION_POINTER_UP | index1, b));
        view.dispatchTouchEvent(event(t, t + 50, MotionEvent.ACTION_UP, 400 - b / 2));
    }

    /** One finger down at y0, moved to y1, then up, on the camera view. */
    void dragCamera(float y0, float y1) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        View view = CameraActivity.cameraView;
        view.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, y0));
        view.dispatchTouchEvent(event(t, t + 10, MotionEvent.ACTION_MOVE, y1));
        view.dispatchTouchEvent(event(t, t + 20, MotionEvent.ACTION_UP, y1));
    }

    @Test
    public void barsTabsSettingsDoubleTapAndGestures() {
        addCamera(0);
        start();
        CameraView view = CameraActivity.cameraView;
        // The asserts fix two mappings: position = 0.002 p - 1 (750 gives 0.5, 450 gives -0.1) and
        // saturation = p / 500 (250 gives 0.5, 875 gives 1.75, 500 gives 1).
        bar(R.id.sb_Position).setProgress(750);
        bar(R.id.sb_Blur).setProgress(800);
        bar(R.id.sb_Range).setProgress(300);
        bar(R.id.sb_Saturation).setProgress(250);
        assertEquals(0.5f, view.position, 1e-5f);
        assertEquals(0.2f, view.blur, 1e-5f);
        assertEquals(0.3f, view.range, 1e-5f);
        assertEquals(0.5f, view.saturation, 1e-5f);

        int[] tabs = {R.id.tv_Position, R.id.tv_Range, R.id.tv_Saturation, R.id.tv_Blur};
        int[] bars = {R.id.sb_Position, R.id.sb_Range, R.id.sb_Saturation, R.id.sb_Blur};
        // Clicking a tab leaves only its own bar visible; each of the four is checked in turn.
        for (int i = 0; i < 4; i++) {
            click(tabs[i]);
            for (int j = 0; j < 4; j++) assertEquals(i == j ? View.VISIBLE : View.GONE, shown(bars[j]));
        }

        // The bar panel starts hidden; the settings button shows it together with its title row.
        assertEquals(View.GONE, shown(R.id.ll_Seek_Panels));
        click(R.id.setting);
        assertEquals(View.VISIBLE, shown(R.id.ll_Seek_Panels));
        assertEquals(View.VISIBLE, shown(R.id.ll_Seek_Title));

        // A double tap puts each bar back where onCreate started it.
        int[] starts = {450, 100, 500, 500};
        for (int i = 0; i < 4; i++) {
            SeekBar seek = bar(bars[i]);
            // Moved away from its start first, so the reset is visible in the progress.
            seek.setProgress(900);
            long t = SystemClock.uptimeMillis();
            // Two tap pairs 150 ms apart, each 50 ms long, make the double tap.
            seek.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, 5));
            seek.dispatchTouchEvent(event(t, t + 50, MotionEvent.ACTION_UP, 5));
            seek.dispatchTouchEvent(event(t + 150, t + 150, MotionEvent.ACTION_DOWN, 5));
            seek.dispatchTouchEvent(event(t + 150, t + 200, MotionEvent.ACTION_UP, 5));
            assertEquals(starts[i], seek.getProgress());
        }
        // The position bar reset to 450 gives 0.002 * 450 - 1 = -0.1.
        assertEquals(-0.1f, view.position, 1e-5f);

        // Spreading the fingers to 1.25 times their span: (1 + 2) * 1.25 - 2 = 1.75, progress 875.
        pinchCamera(400, 500);
        assertEquals(875, CameraActivity.saturationSeek.getProgress());
        assertEquals(1.75f, view.saturation, 1e-5f);

        // Dragging down a quarter of the view's height: zoom 0.5, so progress 750.
        float h = view.getHeight();
        // A zero height would make the drag distances zero, so the layout must have run.
        assertTrue(h > 0);
        dragCamera(h / 4, h / 2);
        // Tolerances allow for rounding when the float height turns into progress.
        assertEquals(750, CameraActivity.positionSeek.getProgress(), 1);
        assertEquals(0.5f, view.position, 0.003f);
    }

    @Test
    public void openPicksRotatesAndCloses() throws Exception {
        addCamera(0);
        start();
        CameraView view = CameraActivity.cameraView;
        click(R.id.open);
        assertNull("the camera is let go while picking", CameraView.camera);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        File picked = tmp.newFile("picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The uri is only a key: its stream is the picked PNG, and FakeMedia answers its _data
        // path.
        Uri uri = Uri.parse("content://media/external/images/media/42");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new FileInputStream(picked));
        FakeMedia.path = picked.getPath();
        Robolectric.setupContentProvider(FakeMedia.class, "media");
        // Delivering the result as the gallery would makes the screen load the picture and switch
        // to its edit buttons.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        assertNotNull(view.loadedImage);
        for (int id : new int[] {R.id.close, R.id.rotate, R.id.save}) assertEquals(View.VISIBLE, shown(id));
        for (int id : new int[] {R.id.camera_Rotate, R.id.camera_Switch, R.id.photo}) assertEquals(View.GONE, shown(id));
        // The save directory becomes the picked file's folder and the output name its name without
        // extension.
        assertEquals(tmp.getRoot(), activity.saveDir);
        assertEquals("picked", CameraActivity.outputName);

        // The 40 x 20 picture becomes 20 x 40, a quarter turn.
        click(R.id.rotate);
        assertEquals(20, view.sourceBitmap.getWidth());
        assertEquals(40, view.sourceBitmap.getHeight());

        // Saving the loaded image writes beside the original, under its name.
        click(R.id.save);
        // The save click prepares pendingSave; this call finishes it with the loaded image.
        view.savePicture(view.loadedImage, view.pendingSave);
        assertEquals(new File(tmp.getRoot(), "picked.jpg"), CameraActivity.photoFile);
        assertTrue(CameraActivity.photoFile.exists());

        // Close returns to camera mode: picture dropped, camera reopened, camera buttons back,
        // save directory back to DCIM and output name cleared.
        click(R.id.close);
        assertNull(view.loadedImage);
        assertNotNull("the camera is back", CameraView.camera);
        for (int id : new int[] {R.id.camera_Rotate, R.id.camera_Switch, R.id.photo}) assertEquals(View.VISIBLE, shown(id));
        for (int id : new int[] {R.id.close, R.id.rotate, R.id.save}) assertEquals(View.GONE, shown(id));
        assertEquals(CameraActivity.dcimDir, activity.saveDir);
        assertNull(CameraActivity.outputName);
    }

    @Test
    public void switchAndRotateChangeCameraAndRotation() {
        addCamera(0);
        addCamera(1);
        start();
        Camera back = CameraView.camera;
        assertNotNull(back);
        click(R.id.camera_Switch);
        // From 90 the switch to camera 1 adds 180, giving 270; rotate then adds 90, giving 360.
        assertEquals(1, CameraView.cameraIndex);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertNotSame(back, CameraView.camera);
        assertEquals(270, CameraView.rotation);
        click(R.id.camera_Rotate);
        assertEquals(360, CameraView.rotation);
        // Switching back turns the mirror off and adds nothing.
        click(R.id.camera_Switch);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals(360, CameraView.rotation);
    }

    @Test
    public void failedCameraShowsErrorAndRetryOpensIt() {
        // No camera info was added, so opening fails during setup and the screen shows its error
        // dialog.
        start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Failed to connect to camera."));
        assertNull(CameraView.camera);
        // Adding a camera before the retry lets the positive button's reopen succeed.
        addCamera(0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(CameraView.camera);
    }

    @Test
    public void shutterSavesJpegAndOpensCrop() throws Exception {
        addCamera(0);
        start();
        CameraView view = CameraActivity.cameraView;
        click(R.id.photo);
        assertTrue(view.pendingSave instanceof ShutterSaveCallback);
        // Without GL, the frame that would read the picture back is played by hand.
        view.savePicture(Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888), view.pendingSave);
        File jpeg = CameraActivity.photoFile;
        assertEquals(activity.saveDir, jpeg.getParentFile());
        // IMG_ followed by an 8-digit date and a 6-digit time.
        assertTrue(jpeg.getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        try (FileInputStream in = new FileInputStream(jpeg)) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the bytes are JPEG and not another
            // format.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Activity_PhotoCrop.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(111, crop.requestCode);
    }

    @Test
    public void pinchKeepsScaleWithin0To2() {
        addCamera(0);
        start();
        // Past 2 the scale stops at 2, so halving the span from there gives (2 + 2) * 0.5 - 2 = 0.
        pinchCamera(300, 600);
        pinchCamera(600, 300);
        assertEquals(0, CameraActivity.saturationSeek.getProgress());
        // Below 0 it stops at 0: (0 + 2) * 1.5 - 2 = 1, progress 500.
        pinchCamera(600, 300);
        pinchCamera(400, 600);
        assertEquals(500, CameraActivity.saturationSeek.getProgress());
    }
}
