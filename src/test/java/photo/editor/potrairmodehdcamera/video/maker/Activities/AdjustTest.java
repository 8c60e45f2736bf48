/*
 * Runs Activity_PhotoAdjust under Robolectric with native graphics. The tests check the pixels of
 * its resultBitmap, the tint on its image view, the compare overlay, and the picture Next leaves
 * in Activity_PhotoEditing.editedBitmap. Each test calls start, which puts a fresh 40x20 picture
 * into that static field before building the screen.
 */
package photo.editor.potrairmodehdcamera.video.maker.Activities;

import static org.junit.Assert.*;

import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.view.*;
import android.widget.SeekBar;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import photo.editor.potrairmodehdcamera.video.maker.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdjustTest {

    // As the editor leaves it: left half grey (100,100,100), right half red (200,0,0).
    static Activity_PhotoAdjust start() {
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(100, 100, 100));
        Canvas canvas = new Canvas(picture);
        // The clip limits the red fill to columns 20 to 39, while the grey erase still covers the
        // left half.
        canvas.clipRect(20, 0, 40, 20);
        canvas.drawColor(Color.rgb(200, 0, 0));
        Activity_PhotoEditing.editedBitmap = picture;
        return Robolectric.buildActivity(Activity_PhotoAdjust.class).setup().get();
    }

    static void assertGrey(int level, int pixel) {
        // A tolerance of 2 per channel absorbs rounding in the colour arithmetic.
        assertEquals(level, Color.red(pixel), 2);
        assertEquals(level, Color.green(pixel), 2);
        assertEquals(level, Color.blue(pixel), 2);
    }

    @Test
    public void slidersChangeThePicture() {
        Activity_PhotoAdjust a = start();
        // Contrast x1.5, brightness +30, glow x250/255: grey 100 gives 176.
        a.contBar.setProgress(50);
        a.brightBar.setProgress(95);
        // Traced: 100 x1.5 = 150, +30 = 180, x250/255 = about 176.5, within 2 of 176.
        assertGrey(176, a.resultBitmap.getPixel(5, 10));
        // Contrast 0 and brightness 65 are neutral, so grey then carries only the glow factor: 100
        // x250/255 = 98.
        a.contBar.setProgress(0);
        a.brightBar.setProgress(65);
        // A hue turn of 120 degrees keeps grey grey and turns red towards green.
        a.hueBar.setProgress(225 + 120);
        assertGrey(98, a.resultBitmap.getPixel(5, 10));
        int turned = a.resultBitmap.getPixel(30, 10);
        assertTrue(Color.red(turned) < 20 && Color.green(turned) > 60);
        // 225 is the hue bar's zero turn, so the bars below start from an unturned picture.
        a.hueBar.setProgress(225);
        // Each row holds a bar id, a setting that must change the picture, and the middle setting
        // that undoes it.
        int[][] bars = {{R.id.satbar, 0, 237}, {R.id.glowbar, 50, 0}, {R.id.lightbar, 300, 200},
                {R.id.Vibrancebar, 5, 1}, {R.id.redbar, 100, 255}, {R.id.greenbar, 100, 255},
                {R.id.bluebar, 100, 255}};
        for (int[] bar : bars) {
            Bitmap before = a.resultBitmap;
            ((SeekBar) a.findViewById(bar[0])).setProgress(bar[1]);
            // The resource entry name labels a failure with the bar that left the picture
            // unchanged.
            assertFalse(a.getResources().getResourceEntryName(bar[0]), before.sameAs(a.resultBitmap));
            ((SeekBar) a.findViewById(bar[0])).setProgress(bar[2]);
        }
        // Back at their middles the bars change nothing; red at 400 raises red alone: 98 x400/255.
        assertGrey(98, a.resultBitmap.getPixel(5, 10));
        a.redBar.setProgress(400);
        int reddened = a.resultBitmap.getPixel(5, 10);
        // 98 x400/255 = 153.7, within 2 of 154, while green and blue keep 98.
        assertEquals(154, Color.red(reddened), 2);
        assertEquals(98, Color.green(reddened), 2);
        assertEquals(98, Color.blue(reddened), 2);
    }

    @Test
    public void vibranceFadesColoursToGreyAndKeepsGreys() {
        Activity_PhotoAdjust a = start();
        // At 0 red (200,0,0) becomes the grey of its luminance: 0.3 x 200 = 60, x250/255 = 59.
        a.vibBar.setProgress(0);
        assertGrey(59, a.resultBitmap.getPixel(30, 10));
        // At 10 grey stays grey.
        a.vibBar.setProgress(10);
        assertGrey(98, a.resultBitmap.getPixel(5, 10));
    }

    @Test
    public void temperatureTintsThePicture() {
        Activity_PhotoAdjust a = start();
        a.tempBar.setProgress(100);
        // Index 12 of the row-major 4x5 ColorMatrix array is the blue-to-blue factor, here 72/255
        // = 0.282.
        ColorMatrix tint = new ColorMatrix();
        ((ColorMatrixColorFilter) a.originalImageView.getColorFilter()).getColorMatrix(tint);
        // The warmest table entry, (255,161,72), scales blue by 72/255.
        assertEquals(72 / 255f, tint.getArray()[12], 1e-4);
    }

    @Test
    public void compareShowsOriginalWhileHeldAndBackLeaves() {
        Activity_PhotoAdjust a = start();
        View compare = a.findViewById(R.id.adjust_iv_Compare);
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, a.compareImage.getVisibility());
        // assertSame proves the overlay holds the unadjusted input bitmap itself, not a copy.
        assertSame(Activity_PhotoEditing.editedBitmap, ((BitmapDrawable) a.compareImage.getDrawable()).getBitmap());
        compare.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.GONE, a.compareImage.getVisibility());
        a.findViewById(R.id.adjust_Back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void nextHandsAdjustedPictureToEditor() {
        Activity_PhotoAdjust a = start();
        a.brightBar.setProgress(95);
        a.findViewById(R.id.adjust_Next).performClick();
        Bitmap drawn = Activity_PhotoEditing.editedBitmap;
        // The picture Next hands over takes mainFrame's on-screen size, not the 40x20 input's.
        assertEquals(a.mainFrame.getWidth() + "x" + a.mainFrame.getHeight(), drawn.getWidth() + "x" + drawn.getHeight());
        // The grey half's middle, a quarter across: 130 x250/255 = 127.
        assertGrey(127, drawn.getPixel(drawn.getWidth() / 4, drawn.getHeight() / 2));
        assertTrue(a.isFinishing());
    }
}
