/*
 * Tests Activity_PhotoEditing under Robolectric. start switches to camera mode, puts a solid 40x30
 * bitmap in the static AppConstants.editedBitmap and builds the editor. The tests click its tool
 * buttons, pick strip items by their index in a HorizontalListView row, and touch stickers and the
 * compare button with synthetic events. They also feed back results of the adjust and rotate
 * screens that the editor starts for a result. touch and drawn are static so other tests can share
 * them, and @After restores the static folder name that start changes.
 */
package photo.editor.potrairmodehdcamera.video.maker.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.editor.listeners.AppConstants;
import app.editor.views.StickerView;
import photo.editor.potrairmodehdcamera.video.maker.R;
import photo.editor.potrairmodehdcamera.video.maker.Views.HorizontalListView;

@RunWith(RobolectricTestRunner.class)
public class EditingTest {

    /**
     * This is captured when JUnit makes the instance for a test, before start changes it.
     */
    final String artFolder = AppConstants.artFolderName;

    @After
    public void restore() {
        AppConstants.artFolderName = artFolder;
    }

    // As the crop screen leaves it (camera mode, as home's camera choice sets).
    static Activity_PhotoEditing start(int colour) {
        AppConstants.artFolderName = AppConstants.cameraFolderName;
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        AppConstants.editedBitmap = picture;
        return Robolectric.buildActivity(Activity_PhotoEditing.class).setup().get();
    }

    static Bitmap shown(Activity a, int id) {
        // The cast expects the ImageView to hold a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    static boolean touch(View v, int action, float x, float y) {
        // The event has one pointer at (x, y) and zero times. dispatchTouchEvent sends it down the
        // normal path, so parents can intercept it, and it is recycled afterwards.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        boolean handled = v.dispatchTouchEvent(e);
        e.recycle();
        return handled;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void effectsReplaceEachOtherAndCompareShowsOriginalWhileHeld() {
        Activity_PhotoEditing a = start(Color.rgb(200, 100, 50));
        // Before any effect, the editor shows the input bitmap itself.
        assertSame(AppConstants.editedBitmap, shown(a, R.id.iv_Original_Image));

        a.findViewById(R.id.iv_Effact).performClick();
        HorizontalListView effects = a.findViewById(R.id.hori_effect);
        assertEquals(View.VISIBLE, effects.getVisibility());
        // Item 1 greys the picture: red equals blue, and red moves off 200.
        effects.row.getChildAt(1).performClick();
        int grey = shown(a, R.id.iv_Original_Image).getPixel(5, 5);
        assertEquals(Color.red(grey), Color.blue(grey));
        assertNotEquals(200, Color.red(grey));
        // Invert applied to the original, not to the grey picture.
        effects.row.getChildAt(3).performClick();
        // Each channel is 255 minus the original: 255-200 = 55, 255-100 = 155, 255-50 = 205.
        assertEquals(Color.rgb(55, 155, 205), shown(a, R.id.iv_Original_Image).getPixel(5, 5));
        // Item 3 now carries the selection background.
        assertEquals(0xFFFFC107, ((ColorDrawable) effects.row.getChildAt(3).getBackground()).getColor());

        // A sticker over the middle of the picture.
        a.findViewById(R.id.iv_Sticker).performClick();
        ((HorizontalListView) a.findViewById(R.id.hori_sticker)).row.getChildAt(0).performClick();
        // Idling lets the new sticker be laid out before its corners are read.
        shadowOf(Looper.getMainLooper()).idle();
        RelativeLayout box = a.findViewById(R.id.fl_Image_Container);
        float[] c = ((StickerView) box.getChildAt(box.getChildCount() - 1)).corners();
        // The midpoint of the first and third coordinate pairs from corners() is taken as the
        // sticker's middle.
        int x = (int) (c[0] + c[4]) / 2, y = (int) (c[1] + c[5]) / 2;
        // drawn renders the whole container, so the sticker makes this pixel differ from the
        // inverted colour beneath it.
        assertNotEquals(Color.rgb(55, 155, 205), drawn(box).getPixel(x, y));

        View compare = a.findViewById(R.id.iv_Compare);
        View compareImage = a.findViewById(R.id.iv_CompareImage);
        assertEquals(View.GONE, compareImage.getVisibility());
        touch(compare, MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(View.VISIBLE, compareImage.getVisibility());
        // The overlay holds the unedited input bitmap, not the inverted one.
        assertSame(AppConstants.editedBitmap, shown(a, R.id.iv_CompareImage));
        // Idling lays out the now-visible overlay before the container is drawn again.
        shadowOf(Looper.getMainLooper()).idle();
        // The original shows over the sticker.
        assertEquals(Color.rgb(200, 100, 50), drawn(box).getPixel(x, y));
        touch(compare, MotionEvent.ACTION_UP, 5, 5);
        assertEquals(View.GONE, compareImage.getVisibility());
    }

    /**
     * The view must already be laid out, because its width and height set the bitmap's size.
     */
    static Bitmap drawn(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void effectIsKeptThroughRotate() {
        Activity_PhotoEditing a = start(Color.rgb(200, 100, 50));
        a.findViewById(R.id.iv_Effact).performClick();
        ((HorizontalListView) a.findViewById(R.id.hori_effect)).row.getChildAt(1).performClick();
        int grey = shown(a, R.id.iv_Original_Image).getPixel(5, 5);

        a.findViewById(R.id.iv_Rotate).performClick();
        // The pending request records the intent and request code the editor used.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // The rotate screen is built from that same intent.
        Activity_PhotoRotate rotate = Robolectric.buildActivity(Activity_PhotoRotate.class, started.intent).setup().get();
        // Rotate opens on the picture as the editor shows it.
        assertEquals(grey, rotate.originalBitmap.getPixel(5, 5));
        rotate.rotateBar.setProgress(90);
        rotate.findViewById(R.id.rotate_Next).performClick();
        // receiveResult matches the intent to the pending request, so the editor's result handling
        // runs as after a real return.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null);

        // Back in the editor: the turned picture, still grey, and the strip still frames grey.
        Bitmap back = shown(a, R.id.iv_Original_Image);
        assertSame(Activity_PhotoEditing.editedBitmap, back);
        // The grey is uniform, so the middle of the turned picture shows it wherever the turn
        // moves pixels.
        assertEquals(grey, back.getPixel(back.getWidth() / 2, back.getHeight() / 2));
        // The effect strip still marks item 1.
        assertEquals(1, a.effectAdapter.selectedPosition);
    }

    @Test
    public void stickerIsAddedMovedSelectedRaisedAndDeleted() {
        Activity_PhotoEditing a = start(Color.GRAY);
        RelativeLayout box = a.findViewById(R.id.fl_Image_Container);
        HorizontalListView stickers = a.findViewById(R.id.hori_sticker);
        a.findViewById(R.id.iv_Sticker).performClick();
        assertEquals(View.VISIBLE, stickers.getVisibility());
        stickers.row.getChildAt(0).performClick();
        StickerView first = (StickerView) box.getChildAt(box.getChildCount() - 1);
        // Picking a sticker hides the strip again.
        assertEquals(View.GONE, stickers.getVisibility());
        assertEquals(1, a.viewArrayList.size());
        shadowOf(Looper.getMainLooper()).idle();

        // Touch down on it selects it; a drag moves its picture by the finger's travel.
        float[] c = first.corners();
        // A touch 10 px in from the first corner selects and drags the sticker, while a touch 2 px
        // in, further down, deletes it.
        float x = c[0] + 10, y = c[1] + 10;
        assertTrue(touch(box, MotionEvent.ACTION_DOWN, x, y));
        assertTrue(first.inEdit);
        touch(box, MotionEvent.ACTION_MOVE, x + 150, y + 40);
        touch(box, MotionEvent.ACTION_UP, x + 150, y + 40);
        // The corner moves by exactly the finger's travel: 150 across and 40 down.
        assertEquals(c[0] + 150, first.corners()[0], 0.01f);
        assertEquals(c[1] + 40, first.corners()[1], 0.01f);

        a.findViewById(R.id.iv_Sticker).performClick();
        stickers.row.getChildAt(1).performClick();
        StickerView second = (StickerView) box.getChildAt(box.getChildCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, a.viewArrayList.size());
        // A new sticker is appended to viewArrayList and added last to the container, so it is
        // drawn on top.
        assertSame(second, a.viewArrayList.get(1));

        // The second lies on top but not under the finger: the touch reaches the first and raises it.
        x = first.corners()[0] + 20;
        y = first.corners()[1] + 20;
        assertTrue(touch(box, MotionEvent.ACTION_DOWN, x, y));
        touch(box, MotionEvent.ACTION_UP, x, y);
        assertTrue(first.inEdit);
        assertFalse(second.inEdit);
        // Raising moves the first sticker to the end of both viewArrayList and the container's
        // children.
        assertSame(first, a.viewArrayList.get(1));
        assertSame(first, box.getChildAt(box.getChildCount() - 1));

        c = first.corners();
        // A touch 2 px inside the first corner removes the sticker from the container and from
        // viewArrayList.
        touch(box, MotionEvent.ACTION_DOWN, c[0] + 2, c[1] + 2);
        assertEquals(-1, box.indexOfChild(first));
        assertFalse(a.viewArrayList.contains(first));
        assertEquals(1, a.viewArrayList.size());
    }

    @Test
    public void adjustAndRotateResultsShowOnReturn() {
        Activity_PhotoEditing a = start(Color.GRAY);
        ShadowActivity shadow = shadowOf(a);
        // Each row holds a tool button and the request code its screen should be started with.
        int[][] tabs = {{R.id.iv_Adjust, 2}, {R.id.iv_Rotate, 1}};
        Class<?>[] screens = {Activity_PhotoAdjust.class, Activity_PhotoRotate.class};
        for (int i = 0; i < 2; i++) {
            a.findViewById(tabs[i][0]).performClick();
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            assertEquals(screens[i].getName(), started.intent.getComponent().getClassName());
            assertEquals(tabs[i][1], started.requestCode);
            Bitmap result = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            // The editor shows the picture found in this static field on return, so setting it
            // first plays back a finished screen.
            Activity_PhotoEditing.editedBitmap = result;
            shadow.receiveResult(started.intent, Activity.RESULT_OK, null);
            assertSame(result, shown(a, R.id.iv_Original_Image));
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nextSavesJpegAndOpensShareOrStaysWhenSavingFails() throws Exception {
        // A fully transparent picture leaves nothing to save: no path, no file, no share screen.
        Activity_PhotoEditing a = start(Color.TRANSPARENT);
        a.findViewById(R.id.editing_Next).performClick();
        assertNull(AppConstants.savedPath);
        File[] left = new File(Environment.getExternalStorageDirectory(), "DSLR Camera").listFiles();
        assertEquals(0, left.length);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
        assertEquals("Error: Failed to save file", ShadowToast.getTextOfLatestToast());

        a = start(Color.RED);
        a.findViewById(R.id.editing_Next).performClick();
        // savedPath names the written file, which sits directly in the DSLR Camera folder of
        // external storage.
        File saved = new File(AppConstants.savedPath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DSLR Camera"), saved.getParentFile());
        try (FileInputStream in = new FileInputStream(saved)) {
            // 0xFF 0xD8 is the JPEG start-of-image marker.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Activity_PhotoShare.class.getName(), next.getComponent().getClassName());
        // On success the editor starts the share screen and finishes.
        assertTrue(a.isFinishing());
    }

    @Test
    public void backClosesOnlyInCameraMode() {
        Activity_PhotoEditing a = start(Color.GRAY);
        // In camera mode, back finishes the editor.
        a.onBackPressed();
        assertTrue(a.isFinishing());

        a = start(Color.GRAY);
        // Same text, another object: the reference compare keeps the screen open.
        AppConstants.artFolderName = new String(AppConstants.cameraFolderName);
        a.onBackPressed();
        assertFalse(a.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void trimBitmapCutsToVisiblePixelsAndGivesNullWhenNone() {
        // The activity is built only so trimBitmap can be called on it.
        Activity_PhotoEditing a = start(Color.GRAY);
        Bitmap b = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        // An all-transparent bitmap has no visible pixel, so trimBitmap returns null.
        assertNull(a.trimBitmap(b));
        b.setPixel(10, 5, Color.BLACK);
        // Alpha 1 already counts as visible, so the box spans x 10 to 19 and y 5 to 9: 10 wide and
        // 5 high.
        b.setPixel(19, 9, 0x01000000);
        Bitmap t = a.trimBitmap(b);
        assertEquals(10, t.getWidth());
        assertEquals(5, t.getHeight());
    }
}
