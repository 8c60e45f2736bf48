/*
 * Robolectric tests of ActivitySplash's two paths. With a network, the app-open ad loads at setup
 * and home opens only after main-looper time passes. Without one, a Retry/Cancel dialog appears:
 * Cancel finishes the splash, and Retry checks again and either asks anew or goes on to home.
 * idleFor advances the main looper's clock, so delayed posts run within the test.
 */
package photo.editor.potrairmodehdcamera.video.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void assertStarted(ActivitySplash splash, Class<?> type) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
    }

    @Test
    public void goesOnToHomeThroughTheAppOpenAd() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // The stand-in's app-open ad is loaded, so SplashAdCallback is the one that goes on.
        assertTrue(splash.adLoaded);
        // Nothing starts during setup itself; home opens only once the delayed work has run.
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(2000);
        assertStarted(splash, Activity_PhotoSelect.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutNetworkAsksRetryOrCancel() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The default network info is saved so it can be put back later to bring the device
        // online.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Cancel closes the splash.
        ActivitySplash cancelled = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(2000);
        assertTrue(cancelled.isFinishing());
        // Cancel finishes without starting any screen.
        assertNull(shadowOf(cancelled).getNextStartedActivity());

        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());

        // Retry while still offline asks again.
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(2000);
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        // Retry while offline builds a new dialog rather than reshowing the first one.
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // With the network back, Retry goes on to home.
        shadowOf(cm).setActiveNetworkInfo(online);
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(2000);
        assertStarted(splash, Activity_PhotoSelect.class);
    }
}
