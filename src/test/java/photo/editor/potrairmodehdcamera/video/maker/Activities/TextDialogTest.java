/*
 * Exercises the text dialog opened from the photo editor's text button: typing, font, colour,
 * shadow and alignment controls change the live preview, close dismisses it, and done adds the
 * text to the image as a sticker. open() builds the editor through EditingTest.start and keeps the
 * latest dialog; click() idles the main looper after each tap so posted updates land before the
 * checks. The art folder name is static and outlives a test, so it is saved when the test instance
 * is built and restored after each test.
 */
package photo.editor.potrairmodehdcamera.video.maker.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.editor.listeners.AppConstants;
import app.editor.views.StickerView;
import photo.editor.potrairmodehdcamera.video.maker.R;

@RunWith(RobolectricTestRunner.class)
public class TextDialogTest {

    final String artFolder = AppConstants.artFolderName;
    Activity_PhotoEditing a;
    Dialog dialog;

    @After
    public void restore() {
        AppConstants.artFolderName = artFolder;
    }

    void open() {
        a = EditingTest.start(Color.GRAY);
        a.findViewById(R.id.iv_Text).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
    }

    void click(int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the align button once and returns only the horizontal part of the gravity, so any
     * vertical gravity does not affect the comparison.
     */
    int align(TextView preview) {
        click(R.id.ivalign);
        return preview.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    @Test
    public void typingFontColourShadowAlignAndClose() {
        open();
        TextView preview = dialog.findViewById(R.id.afltext);
        EditText input = dialog.findViewById(R.id.edtext);
        input.setText("Hello");
        assertEquals("Hello", preview.getText().toString());
        assertEquals("Hello", input.getText().toString());

        Typeface before = preview.getTypeface();
        click(R.id.ivchangefont);
        RecyclerView list = dialog.findViewById(R.id.rvtext);
        // The font button fills the shared list rvtext with font rows; the first row reads
        // Roboto-Light, and tapping it must give the preview a different typeface.
        TextView row = (TextView) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Roboto-Light", row.getText().toString());
        row.performClick();
        assertNotSame(before, preview.getTypeface());
        assertNotNull(preview.getTypeface());

        click(R.id.ivchangecolor);
        // The same list now shows colours; tapping position 2 must set #e60012.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Color.parseColor("#e60012"), preview.getCurrentTextColor());

        // The circle button toggles the shadow: the first tap sets radius 1.6, the second sets it
        // back to 0.
        click(R.id.ivcircle);
        assertEquals(1.6f, preview.getShadowRadius(), 0.001f);
        click(R.id.ivcircle);
        assertEquals(0f, preview.getShadowRadius(), 0.001f);

        // Each tap moves the alignment left, right, centre, then back to left.
        assertEquals(Gravity.LEFT, align(preview));
        assertEquals(Gravity.RIGHT, align(preview));
        assertEquals(Gravity.CENTER_HORIZONTAL, align(preview));
        assertEquals(Gravity.LEFT, align(preview));

        click(R.id.close);
        assertFalse(dialog.isShowing());
        assertEquals("Hello", preview.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void donePutsTextOnImageAsStickerInEdit() {
        open();
        RelativeLayout box = a.findViewById(R.id.fl_Image_Container);
        int children = box.getChildCount();
        ((EditText) dialog.findViewById(R.id.edtext)).setText("Hi there");
        // Idling before done lets anything posted by the text change run first.
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.done);
        assertFalse(dialog.isShowing());
        // The sticker is added as the container's last child, becomes the current sticker, and is
        // the first entry in viewArrayList because no other sticker was added.
        assertEquals(children + 1, box.getChildCount());
        StickerView sticker = (StickerView) box.getChildAt(children);
        assertTrue(sticker.inEdit);
        assertSame(sticker, a.currentSticker);
        assertSame(sticker, a.viewArrayList.get(0));
        // Trimmed to the letters: narrower than the full-width preview.
        assertTrue(sticker.bitmap.getWidth() < dialog.findViewById(R.id.afltext).getWidth());
    }
}
