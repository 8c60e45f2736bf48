/*
 * Drives the My Creation screen under Robolectric with real JPEG files written into the saved
 * folder, then checks the list, its empty state and each row's buttons. Each test writes its files
 * first and then builds a fresh activity through open(), so the list reads what is on disk at that
 * moment; row() then reaches a bound view holder by adapter position. The tall 1400dp screen
 * qualifier gives the list room to lay out its rows, because findViewHolderForAdapterPosition
 * returns null for a position with no attached view. Before each test FileProvider's static root
 * cache is cleared, so share addresses resolve against that test's storage directory.
 */
package photo.editor.potrairmodehdcamera.video.maker.Activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_MyCreation.CreationAdapter.CreationViewHolder;
import photo.editor.potrairmodehdcamera.video.maker.R;

/** The My Creation list and each row's actions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class MyCreationTest {

    /**
     * Content address prefix the FileProvider gives files in the saved folder; tests append a file
     * name and compare the result with the Uri placed in EXTRA_STREAM.
     */
    private static final String PROVIDER = "content://photo.editor.potrairmodehdcamera.video.maker.provider/saved/";

    /**
     * Runs before every test; it reaches the private static map by reflection, so it depends on
     * that field name in the FileProvider class on the classpath.
     */
    @Before
    public void freshProviderRoots() {
        // FileProvider keeps the first storage root it saw; Robolectric gives each test a new one.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @Test
    public void listsLargeJpegsNewestNameFirstWithNameAndSize() throws Exception {
        // Opened before any file exists, so the adapter has no items and the placeholder layout is
        // visible.
        Activity_MyCreation empty = open();
        assertEquals(View.VISIBLE, empty.noImageLayout.getVisibility());
        assertEquals(0, empty.recyclerView.getAdapter().getItemCount());

        // Arguments are file name, image width in pixels and exact file size in bytes; only files
        // named .jpg and over 1024 bytes are expected in the list.
        picture("IMG_1.jpg", 30, 1536);
        // Sizes trace to the shown text: 1500000 / 1024 / 1024 = 1.4305, shown as 1.43 MB, and
        // 1536 / 1024 = 1.5 KB.
        picture("IMG_3.jpg", 20, 1500000);
        picture("IMG_2.jpg", 10, 1024);   // 1024 bytes or less: left out
        picture("IMG_4.png", 10, 2000);   // not .jpg: left out
        Activity_MyCreation activity = open();
        assertEquals(View.GONE, activity.noImageLayout.getVisibility());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        // IMG_3 is listed before IMG_1 although it was written later and is not the largest, so
        // the order is by name, descending.
        assertEquals("Name  :  IMG_3.jpg", row(activity, 0).nameText.getText().toString());
        assertEquals("Size  :  1.43 MB", row(activity, 0).sizeText.getText().toString());
        assertEquals("Name  :  IMG_1.jpg", row(activity, 1).nameText.getText().toString());
        assertEquals("Size  :  1.5 KB", row(activity, 1).sizeText.getText().toString());
    }

    @Test
    public void tapOpensZoomDialogWithThatPicture() throws Exception {
        picture("IMG_1.jpg", 30, 2000);
        // The two widths differ, so the zoom dialog's bitmap shows which file was opened; with the
        // descending name order, row 1 is IMG_1, 30 pixels wide.
        picture("IMG_2.jpg", 50, 2000);
        Activity_MyCreation activity = open();
        row(activity, 1).thumbnail.performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom.isShowing());
        ImageView picture = zoom.findViewById(R.id.iv_creationzoom);
        assertEquals(30, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void shareOpensChooserWithProviderAddress() throws Exception {
        picture("IMG_1.jpg", 30, 2000);
        Activity_MyCreation activity = open();
        row(activity, 0).shareButton.performClick();
        // The share click starts a chooser, and the ACTION_SEND intent sits inside it as
        // EXTRA_INTENT rather than being started itself.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse(PROVIDER + "IMG_1.jpg"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void whatsAppFacebookInstagramSendToTheirAppOrToastWhenMissing() throws Exception {
        picture("IMG_1.jpg", 30, 2000);
        Activity_MyCreation activity = open();
        CreationViewHolder row = row(activity, 0);
        ImageView[] buttons = {row.whatsAppButton, row.facebookButton, row.instagramButton};
        String[] packages = {"com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        String[] names = {"WhatsApp", "Facebook", "Instagram"};
        // First pass: without activity checks each click is simply recorded, so each send intent
        // can be read back and its target package and stream checked.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            Intent send = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(packages[i], send.getPackage());
            assertEquals(Uri.parse(PROVIDER + "IMG_1.jpg"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        // As on a device: starting an activity that nothing resolves throws.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Second pass: with resolution checked and none of the three packages installed, each
        // click fails to start and shows a toast naming the app.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            assertEquals(names[i] + " doesn't installed", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void deleteAsksThenYesRemovesFileAndReloads() throws Exception {
        File kept = picture("IMG_1.jpg", 30, 2000);
        File gone = picture("IMG_2.jpg", 30, 2000);
        Activity_MyCreation activity = open();
        // Row 0 is IMG_2 under the descending name order, so IMG_2 is the file expected to
        // disappear.
        row(activity, 0).deleteButton.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want delete this?", shadowOf(ask).getMessage().toString());
        assertTrue(gone.exists());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets work posted by the Yes handler, such as the reload, run before the file and
        // list are checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(gone.exists());
        // imagePaths is static on the activity; after the reload it must hold only the kept file's
        // path.
        assertEquals(Arrays.asList(kept.getPath()), Activity_MyCreation.imagePaths);
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("Name  :  IMG_1.jpg", row(activity, 0).nameText.getText().toString());
    }

    @Test
    public void backButtonAndBackKeyClose() {
        Activity_MyCreation activity = open();
        activity.imageBack.performClick();
        assertTrue(activity.isFinishing());

        Activity_MyCreation other = open();
        // Both down and up are sent because the activity's default back handling runs on key
        // release.
        other.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        other.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(other.isFinishing());
    }

    private static Activity_MyCreation open() {
        // setup() runs create, start, resume and makes the window visible; idling afterwards runs
        // anything those steps posted to the main looper.
        Activity_MyCreation activity = Robolectric.buildActivity(Activity_MyCreation.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static CreationViewHolder row(Activity_MyCreation activity, int position) {
        // Returns null when no view holder is bound at that position; the cast passes the null
        // through.
        return (CreationViewHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** A real JPEG of the given width in the saved folder, padded to exactly size bytes. */
    private static File picture(String name, int width, int size) throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Desktop ImageIO is usable here because Robolectric tests run on the JVM; the image is
        // width by 20 pixels, all black.
        ImageIO.write(new BufferedImage(width, 20, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // Arrays.copyOf below pads with zero bytes but would also cut a longer array, so this
        // check makes sure the JPEG data stays whole.
        assertTrue(jpeg.size() <= size);
        // DSLR Camera under external storage is the folder the screen lists and the provider
        // serves as saved/.
        File file = new File(Environment.getExternalStorageDirectory(), "DSLR Camera/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), Arrays.copyOf(jpeg.toByteArray(), size));
        return file;
    }
}
