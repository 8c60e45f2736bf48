/*
 * Checks the native ad on the home and My Creation screens and the interstitial flows on home,
 * crop, adjust and rotate. Before each test the active network is set to none. countCloses wraps
 * the screen's own listener in one that counts calls to I() and forwards each call, so a test can
 * click, see the next screen start and assert exactly one close. nextScreen skips started intents
 * that name no component, such as a permission request. The art folder name is static and is
 * restored after each test.
 */
package photo.editor.potrairmodehdcamera.video.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import c.c.b.a.a.c_2;
import c.c.b.a.a.l;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.editor.listeners.AppConstants;
import app.editor.listeners.CropCallback;
import app.ui.listeners.PhotoSelectAdListener;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_MyCreation;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoAdjust;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoCrop;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoEditing;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_PhotoRotate;
import photo.editor.potrairmodehdcamera.video.maker.CameraIntent.CameraActivity;

/** The native ad on home and My Creation, and the interstitial flows' callbacks. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowsTest {

    /**
     * Read when the test instance is built, so it holds the value from before this test changed
     * it.
     */
    private final String artFolder = AppConstants.artFolderName;

    @Before
    public void noNetwork() {
        // Home then skips the app-list fetch and hides its link area.
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is what code checking connectivity sees as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @After
    public void restore() {
        AppConstants.artFolderName = artFolder;
    }

    @Test
    public void homeAndMyCreationShowTheNativeAd() {
        Activity_PhotoSelect home = Robolectric.buildActivity(Activity_PhotoSelect.class).setup().get();
        String headline = home.getString(R.string.Native_ID);
        // The ad view is the first child of home's frameLayout; its headline must equal the
        // Native_ID string resource.
        assertAdShown(home.frameLayout.getChildAt(0), headline);

        Activity_MyCreation creation = Robolectric.buildActivity(Activity_MyCreation.class).setup().get();
        assertEquals(View.VISIBLE, creation.findViewById(R.id.cv_native_ad).getVisibility());
        assertAdShown(creation.adContainer.getChildAt(0), headline);
    }

    @Test
    public void homeAndCropReloadTheInterstitialAfterItCloses() throws Exception {
        Activity_PhotoSelect home = Robolectric.buildActivity(Activity_PhotoSelect.class).setup().get();
        // Installed after setup and before the click, so the close the click leads to passes
        // through the counter.
        int[] homeCloses = countCloses(home.interstitialAd, PhotoSelectAdListener.class);
        home.findViewById(R.id.my_creation).performClick();
        assertEquals(Activity_MyCreation.class.getName(), nextScreen(home).getComponent().getClassName());
        assertEquals(1, homeCloses[0]);
        // a() must be true again after the close, the reload the test name describes.
        assertTrue(home.interstitialAd.a());

        // As a camera shot leaves it: the photo file, and the folder name home's camera button sets.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CameraActivity.photoFile = photo;
        // Crop reads this static folder name, so it is set as home's camera button would set it.
        AppConstants.artFolderName = AppConstants.cameraFolderName;
        Activity_PhotoCrop crop = Robolectric.buildActivity(Activity_PhotoCrop.class).setup().get();
        int[] cropCloses = countCloses(crop.interstitialAd, CropCallback.class);
        crop.findViewById(R.id.buttonDone).performClick();
        assertEquals(Activity_PhotoEditing.class.getName(), nextScreen(crop).getComponent().getClassName());
        assertEquals(1, cropCloses[0]);
        assertTrue(crop.interstitialAd.a());
    }

    @Test
    public void adjustAndRotateBackCloseTheAdAndFinish() {
        Activity_PhotoEditing.editedBitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        Activity_PhotoAdjust adjust = Robolectric.buildActivity(Activity_PhotoAdjust.class).setup().get();
        assertTrue(adjust.interstitialAd.a());
        // No counter is installed here; the screen's own listener is what must finish the screen.
        adjust.findViewById(R.id.adjust_Back).performClick();
        // Shown (so no longer loaded), and the callback finished the screen.
        assertFalse(adjust.interstitialAd.a());
        assertTrue(adjust.isFinishing());

        Activity_PhotoRotate rotate = Robolectric.buildActivity(Activity_PhotoRotate.class).setup().get();
        assertTrue(rotate.interstitialAd.a());
        rotate.findViewById(R.id.rotate_Back).performClick();
        assertFalse(rotate.interstitialAd.a());
        assertTrue(rotate.isFinishing());
    }

    /**
     * Checks the headline text, six asset views INVISIBLE and the app icon GONE.
     */
    private static void assertAdShown(View ad, String headline) {
        assertEquals(headline, ((TextView) ad.findViewById(R.id.ad_headline)).getText().toString());
        for (int id : new int[] {R.id.ad_body, R.id.ad_call_to_action, R.id.ad_price, R.id.ad_store,
                R.id.ad_stars, R.id.ad_advertiser}) {
            assertEquals(View.INVISIBLE, ad.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, ad.findViewById(R.id.ad_app_icon).getVisibility());
    }

    /** Counts the closes the ad reports, then passes each on to the screen's own listener. */
    private static int[] countCloses(l ad, Class<?> ownType) {
        // Fails at once if the screen's listener is not of the expected class, so the forwarding
        // below reaches the intended code.
        c_2 own = ad.listener;
        assertEquals(ownType, own.getClass());
        // A one-element array lets the anonymous class raise a count that the caller still holds.
        int[] closes = {0};
        ad.a(new c_2() {
            @Override
            public void I() {
                closes[0]++;
                // Forwarding keeps the screen's own reaction to the close, such as starting the
                // next screen, which the tests then check.
                own.I();
            }
        });
        return closes;
    }

    /** The next screen the activity started (a permission request names none). */
    private static Intent nextScreen(Activity activity) {
        // Idles first so any start posted to the main looper has happened.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Pops past intents with no component; returns null when none remain.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }
}
