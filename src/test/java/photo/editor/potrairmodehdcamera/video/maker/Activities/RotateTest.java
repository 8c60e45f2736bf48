/*
 * Checks the rotate screen: its seek bar turns the preview, holding the compare button shows the
 * unturned picture, and Next hands the turned picture back to the editor and finishes. start()
 * fills the editor's shared static bitmap with a 40 x 20 picture before building the screen, then
 * sets the bar to 90.
 */
package photo.editor.potrairmodehdcamera.video.maker.Activities;

import static org.junit.Assert.*;

import android.graphics.*;
import android.view.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import photo.editor.potrairmodehdcamera.video.maker.R;

@RunWith(RobolectricTestRunner.class)
public class RotateTest {

    // As the editor leaves it, left half red; the bar turns it clockwise by 90 degrees.
    static Activity_PhotoRotate start() {
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        Canvas canvas = new Canvas(picture);
        // Clipping to the left 20 x 20 square makes drawColor paint only the left half red.
        canvas.clipRect(0, 0, 20, 20);
        canvas.drawColor(Color.RED);
        Activity_PhotoEditing.editedBitmap = picture;
        Activity_PhotoRotate a = Robolectric.buildActivity(Activity_PhotoRotate.class).setup().get();
        a.rotateBar.setProgress(90);
        return a;
    }

    @Test
    public void barTurnsThePictureAndCompareShowsOriginal() {
        Activity_PhotoRotate a = start();
        // Progress 90 appears directly as a view rotation of 90 degrees.
        assertEquals(90f, a.originalImageView.getRotation(), 0);
        View compare = a.findViewById(R.id.rotate_iv_Compare);
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, a.compareImage.getVisibility());
        assertEquals(0f, a.compareImage.getRotation(), 0);
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.GONE, a.compareImage.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nextHandsTurnedPictureToEditor() {
        Activity_PhotoRotate a = start();
        a.findViewById(R.id.rotate_Next).performClick();
        Bitmap drawn = Activity_PhotoEditing.editedBitmap;
        // The frame drawn: the red half now above the middle.
        assertEquals(Color.RED, drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2 - 40));
        assertTrue(a.isFinishing());
    }
}
