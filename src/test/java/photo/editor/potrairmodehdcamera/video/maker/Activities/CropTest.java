/*
 * Drives Activity_PhotoCrop under Robolectric with native graphics. start writes a 600x1200 JPEG,
 * red on top and blue below, to the static CameraActivity.photoFile and switches to camera mode
 * before building the screen. The tests read the frame through cropView.getCroppedBitmap and the
 * result Done leaves in AppConstants.editedBitmap. They cover scaling, each ratio and rotate
 * button, drags on the frame, and the close button. Because artFolderName is static, @After puts
 * back the value captured when the test instance was made.
 */
package photo.editor.potrairmodehdcamera.video.maker.Activities;

import static android.graphics.Bitmap.Config.ARGB_8888;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import app.editor.listeners.AppConstants;
import photo.editor.potrairmodehdcamera.video.maker.CameraIntent.CameraActivity;
import photo.editor.potrairmodehdcamera.video.maker.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropTest {

    final String artFolder = AppConstants.artFolderName;

    @After
    public void restore() {
        AppConstants.artFolderName = artFolder;
    }

    // As the shutter leaves it: camera mode, a 600x1200 JPEG, top half red.
    static Activity_PhotoCrop start() throws Exception {
        Bitmap photo = Bitmap.createBitmap(600, 1200, ARGB_8888);
        photo.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(photo);
        canvas.clipRect(0, 0, 600, 600);
        canvas.drawColor(Color.RED);
        CameraActivity.photoFile = File.createTempFile("shot", ".jpg");
        try (FileOutputStream out = new FileOutputStream(CameraActivity.photoFile)) {
            // Quality 100 keeps both colours near pure after compression, so the red threshold
            // still separates them.
            photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        AppConstants.artFolderName = AppConstants.cameraFolderName;
        return Robolectric.buildActivity(Activity_PhotoCrop.class).setup().get();
    }

    static boolean red(int pixel) {
        // A threshold rather than equality allows for JPEG and scaling drift; the blue pixels have
        // red near 0.
        return Color.red(pixel) > 200;
    }

    @Test
    public void showsPhotoScaledToScreen() throws Exception {
        Activity_PhotoCrop a = start();
        int w = a.getResources().getDisplayMetrics().widthPixels;
        int h = a.getResources().getDisplayMetrics().heightPixels;
        // On a screen w pixels wide, the 600x1200 photo shows at w by 2w. The w by h+10 bitmap
        // given to scaleBitmap is fitted to height h, so its width becomes h x w/(h+10),
        // truncated.
        Bitmap shown = ((BitmapDrawable) a.cropView.getDrawable()).getBitmap();
        // Wider than the screen: fits its width, keeping 1:2.
        assertEquals(w + "x" + 2 * w, shown.getWidth() + "x" + shown.getHeight());
        // Taller than the screen: fits its height.
        assertEquals((int) (h * ((float) w / (h + 10))), a.scaleBitmap(Bitmap.createBitmap(w, h + 10, ARGB_8888)).getWidth());
    }

    @Test
    public void ratioButtonsGiveFramesOfTheirRatio() throws Exception {
        Activity_PhotoCrop a = start();
        // Each row holds a button id and the width and height of the ratio it should give: Custom
        // expects 7:5, and Free and Fit Image expect the photo's own 1:2.
        int[][] modes = {{R.id.button1_1, 1, 1}, {R.id.button3_4, 3, 4}, {R.id.button4_3, 4, 3},
                {R.id.button9_16, 9, 16}, {R.id.button16_9, 16, 9}, {R.id.buttonCustom, 7, 5},
                {R.id.buttonShowCircleButCropAsSquare, 1, 1}, {R.id.buttonFree, 1, 2},
                {R.id.buttonFitImage, 1, 2}, {R.id.buttonCircle, 1, 1}};
        for (int[] mode : modes) {
            a.findViewById(mode[0]).performClick();
            Bitmap crop = a.cropView.getCroppedBitmap();
            // The allowed error grows with the ratio's terms: for 16:9, 16 x height may differ
            // from 9 x width by up to 25. The next check then requires the frame to span the full
            // width or the full height of croppedBitmap.
            assertEquals(mode[1] * crop.getHeight(), mode[2] * crop.getWidth(), mode[1] + mode[2]);
            // The largest frame of its ratio.
            assertTrue(crop.getWidth() == a.croppedBitmap.getWidth() || crop.getHeight() == a.croppedBitmap.getHeight());
        }
        // CIRCLE cuts round.
        Bitmap round = a.cropView.getCroppedBitmap();
        // Circle was the last mode clicked. Its corner lies outside the circle and comes out
        // transparent, while a point a quarter down the middle column is inside it and red.
        assertEquals(0, Color.alpha(round.getPixel(0, 0)));
        assertTrue(red(round.getPixel(round.getWidth() / 2, round.getHeight() / 4)));
    }

    @Test
    public void rotateButtonsTurnTheImage() throws Exception {
        Activity_PhotoCrop a = start();
        // The starting frame covers the whole 1:2 picture, w wide and 2w high.
        int w = a.cropView.getCroppedBitmap().getWidth();
        a.findViewById(R.id.buttonRotateRight).performClick();
        Bitmap turned = a.cropView.getCroppedBitmap();
        // Clockwise: the red top half is now on the right.
        assertEquals(2 * w, turned.getWidth());
        // (1.5w, w/2) lies in the right half of the turned picture.
        assertTrue(red(turned.getPixel(w * 3 / 2, w / 2)));
        // Turning left undoes the right turn: the frame is w by 2w again, with red on top at (w/2,
        // w/2).
        a.findViewById(R.id.buttonRotateLeft).performClick();
        turned = a.cropView.getCroppedBitmap();
        assertEquals(2 * w, turned.getHeight());
        assertTrue(red(turned.getPixel(w / 2, w / 2)));
    }

    @Test
    public void doneHandsShrunkCropToEditor() throws Exception {
        Activity_PhotoCrop a = start();
        a.findViewById(R.id.buttonDone).performClick();
        // The 1:2 crop is taller than the display: fit to its height.
        int h = a.getWindowManager().getDefaultDisplay().getHeight();
        // For example, a display 1280 high gives 640x1280.
        assertEquals(h / 2 + "x" + h, AppConstants.editedBitmap.getWidth() + "x" + AppConstants.editedBitmap.getHeight());
        assertEquals(Activity_PhotoEditing.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dragsMoveAndSizeTheFrameThatDoneCrops() throws Exception {
        Activity_PhotoCrop a = start();
        // Idling runs the pending layout, so the view has its size before its centre is taken.
        shadowOf(Looper.getMainLooper()).idle();
        View v = a.cropView;
        float cx = v.getWidth() / 2f, cy = v.getHeight() / 2f;
        // 1:1 starts on the middle square, half red; dragged up, it holds the red top half alone.
        a.findViewById(R.id.button1_1).performClick();
        // EditingTest.touch dispatches one synthetic event each time. A press in the middle moved
        // to y 0 drags the square up as far as it goes.
        EditingTest.touch(v, MotionEvent.ACTION_DOWN, cx, cy);
        EditingTest.touch(v, MotionEvent.ACTION_MOVE, cx, 0);
        EditingTest.touch(v, MotionEvent.ACTION_UP, cx, 0);
        a.findViewById(R.id.buttonDone).performClick();
        Bitmap done = AppConstants.editedBitmap;
        assertEquals(done.getWidth(), done.getHeight());
        // The square is as wide as the picture, so pushed to the top it covers the red half alone,
        // and a pixel 10 above its bottom edge is still red.
        assertTrue(red(done.getPixel(done.getWidth() / 2, done.getHeight() - 10)));

        // Free frames the whole picture; its bottom-right corner taken to the middle leaves the
        // top-left quarter.
        a.findViewById(R.id.buttonFree).performClick();
        // The image matrix maps the drawable's bounds into the content box, and the padding offset
        // turns that into view coordinates, giving where the picture sits on screen.
        RectF shown = new RectF(a.cropView.getDrawable().getBounds());
        a.cropView.getImageMatrix().mapRect(shown);
        shown.offset(v.getPaddingLeft(), v.getPaddingTop());
        // One pixel inside the corner keeps the touch on the picture.
        EditingTest.touch(v, MotionEvent.ACTION_DOWN, shown.right - 1, shown.bottom - 1);
        EditingTest.touch(v, MotionEvent.ACTION_MOVE, cx, cy);
        EditingTest.touch(v, MotionEvent.ACTION_UP, cx, cy);
        a.findViewById(R.id.buttonDone).performClick();
        done = AppConstants.editedBitmap;
        // A tolerance of 1 covers rounding when halving; the quarter's bottom-right corner still
        // falls in the red half.
        assertEquals(a.croppedBitmap.getWidth() / 2, done.getWidth(), 1);
        assertEquals(a.croppedBitmap.getHeight() / 2, done.getHeight(), 1);
        assertTrue(red(done.getPixel(done.getWidth() - 10, done.getHeight() - 10)));
    }

    @Test
    public void closeLeavesWithoutCropping() throws Exception {
        Activity_PhotoCrop a = start();
        a.findViewById(R.id.buttonclose).performClick();
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
        // editedBitmap is still the very same uncropped croppedBitmap object.
        assertSame(a.croppedBitmap, AppConstants.editedBitmap);
    }
}
