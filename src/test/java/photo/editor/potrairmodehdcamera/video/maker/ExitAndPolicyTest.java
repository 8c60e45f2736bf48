/*
 * Robolectric tests of the exit screen and the privacy page, driven through real clicks, dialogs
 * and back presses. Results are checked through Robolectric shadows: the next started intent, the
 * latest dialog or toast, and the URL the WebView last loaded. Two pieces of static state are
 * shared across tests and reset in tearDown: the privacy.url property and the list kept in
 * AppInfo. exitWithKeptList stores that list before the exit screen is built, and
 * HomeTest.assertMarket checks store links.
 */
package photo.editor.potrairmodehdcamera.video.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.listeners.model.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class ExitAndPolicyTest {

    @After
    public void tearDown() {
        // The privacy page loads the address set in this property, so clearing it keeps one test's
        // URL out of the next.
        System.clearProperty("privacy.url");
        // keptList is static and outlives each test, so an empty list stops the apps stored here
        // from reaching later tests.
        AppInfo.keptList = new ArrayList<>();
    }

    static void idle() {
        // Runs the tasks posted to the main looper, so posted work and dialog click handlers
        // finish before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The list home kept from its last fetch.
    static Activity_Exit exitWithKeptList() {
        ArrayList<AppInfo> list = new ArrayList<>();
        for (String name : new String[] {"Sketch Pad", "Collage Maker"}) {
            AppInfo app = new AppInfo();
            app.appName = name;
            // The package comes from the name with spaces removed and lower-cased, so "Collage
            // Maker" gives "com.example.collagemaker", which the exit test expects in the market
            // link.
            app.packageName = "com.example." + name.replace(" ", "").toLowerCase();
            list.add(app);
        }
        // Stored before the activity is built, because the exit screen reads the kept list while
        // it is set up.
        AppInfo.persistList(list);
        Activity_Exit exit = Robolectric.buildActivity(Activity_Exit.class).setup().get();
        // Lets posted work that fills the grid run before callers read the adapter.
        idle();
        return exit;
    }

    @Test
    public void privacyPageLoadsOnlyWithNetwork() {
        System.setProperty("privacy.url", "http://localhost:1/privacy-test");
        Activity_Policy policy = Robolectric.buildActivity(Activity_Policy.class).setup().get();
        WebView webView = policy.findViewById(R.id.webView);
        assertEquals("http://localhost:1/privacy-test", shadowOf(webView).getLastLoadedUrl());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        // A new activity is built because the network check runs during setup, not on the existing
        // page.
        policy = Robolectric.buildActivity(Activity_Policy.class).setup().get();
        assertEquals("Please Check Your Network Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void exitScreenShowsKeptListThanksAndGoesHome() {
        Activity_Exit exit = exitWithKeptList();
        ListAdapter adapter = exit.appGrid.getAdapter();
        assertEquals(2, adapter.getCount());
        // Row 1 is "Collage Maker" because the adapter keeps the stored list's order.
        View row = adapter.getView(1, null, exit.appGrid);
        assertEquals("Collage Maker", ((TextView) row.findViewById(R.id.bottom_name)).getText().toString());
        row.findViewById(R.id.app_lay).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's handler posts its work, so the market intent is only there after
        // idling.
        idle();
        HomeTest.assertMarket(exit, "com.example.collagemaker");

        exit.findViewById(R.id.btn_exit).performClick();
        assertTrue(exit.dialog.isShowing());
        assertEquals("For using " + exit.getString(R.string.app_name),
                ((TextView) exit.dialog.findViewById(R.id.exit_msg)).getText().toString());
        exit.dialog.findViewById(R.id.send_feedback).performClick();
        HomeTest.assertMarket(exit, exit.getPackageName());
        exit.dialog.findViewById(R.id.exit_dialog).performClick();
        assertFalse(exit.dialog.isShowing());
        assertTrue(exit.isFinishing());

        // A second exit screen is needed because the first is already finishing.
        Activity_Exit other = exitWithKeptList();
        other.findViewById(R.id.btn_home).performClick();
        assertEquals(Activity_PhotoSelect.class.getName(),
                shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
    }

    @Test
    public void backHidesTheButtonsAndAsks() {
        Activity_Exit exit = exitWithKeptList();
        exit.onBackPressed();
        // Back first hides the bottom buttons, then shows the question.
        assertEquals(View.GONE, exit.bottomLayout.getVisibility());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ask.isShowing());
        // Answering No brings the buttons back and keeps the screen open.
        assertEquals(View.VISIBLE, exit.bottomLayout.getVisibility());
        assertFalse(exit.isFinishing());

        exit.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(exit.isFinishing());
    }
}
