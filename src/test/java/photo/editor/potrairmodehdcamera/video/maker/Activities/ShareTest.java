/*
 * Tests the share screen that shows the picture the editor saved. start() writes a 30 x 20 JPEG
 * into the folder the FileProvider serves, stores its path in the shared AppConstants.savedPath
 * and builds the activity, which shows the picture from that path. One test checks the shown
 * bitmap and the address the share intent carries; the other checks that both the back button and
 * the back key finish the screen and start the home selection screen.
 */
package photo.editor.potrairmodehdcamera.video.maker.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.KeyEvent;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import app.editor.listeners.AppConstants;
import photo.editor.potrairmodehdcamera.video.maker.Activity_PhotoSelect;
import photo.editor.potrairmodehdcamera.video.maker.R;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    // As the editor leaves it: a JPEG in the folder the FileProvider serves.
    static Activity_PhotoShare start() throws Exception {
        File saved = new File(Environment.getExternalStorageDirectory(), "DSLR Camera/saved.jpg");
        saved.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "jpg", saved);
        // The static path is read when the activity is built, so it must be set first.
        AppConstants.savedPath = saved.getPath();
        return Robolectric.buildActivity(Activity_PhotoShare.class).setup().get();
    }

    @Test
    public void showsAndSendsSavedPicture() throws Exception {
        Activity_PhotoShare a = start();
        assertEquals(30, ((BitmapDrawable) a.savedImage.getDrawable()).getBitmap().getWidth());
        a.findViewById(R.id.share_Share).performClick();
        // The share click starts a chooser; the ACTION_SEND intent sits inside it as EXTRA_INTENT.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // saved.jpg in the DSLR Camera folder maps to the provider's saved/ path.
        assertEquals("content://photo.editor.potrairmodehdcamera.video.maker.provider/saved/saved.jpg",
                String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)));
    }

    @Test
    public void backButtonAndKeyGoHome() throws Exception {
        Activity_PhotoShare button = start();
        button.findViewById(R.id.share_Back).performClick();
        Activity_PhotoShare key = start();
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        key.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Each activity's started intents are kept on its own shadow, so both screens are checked
        // the same way.
        for (Activity_PhotoShare a : new Activity_PhotoShare[] {button, key}) {
            assertTrue(a.isFinishing());
            assertEquals(Activity_PhotoSelect.class.getName(),
                    shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
