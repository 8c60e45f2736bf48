/*
 * Robolectric tests of the home screen, Activity_PhotoSelect: its grid of other apps, each
 * button's target screen, and ExpandableHeightGridView's expanded measuring. setUp serves
 * stubs/applist.json from a local HTTP server, points the applist.url property at it, and builds
 * the home screen. The grid is filled by a background fetch, so awaitGrid polls for it. tearDown
 * stops the server, clears the property and restores the static art folder name. assertOpens and
 * assertMarket each take the next started intent, so their calls must follow the order of the
 * clicks.
 */
package photo.editor.potrairmodehdcamera.video.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.editor.listeners.AppConstants;
import photo.editor.potrairmodehdcamera.video.maker.Activities.Activity_MyCreation;
import photo.editor.potrairmodehdcamera.video.maker.CameraIntent.CameraActivity;
import photo.editor.potrairmodehdcamera.video.maker.Views.ExpandableHeightGridView;
import stubs.applist.AppListServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    HttpServer server;
    Activity_PhotoSelect home;
    /**
     * The static folder name is captured when the test instance is made, so tearDown can undo the
     * changes made by the camera test.
     */
    String folder = AppConstants.artFolderName;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back on the next line to build
        // the URL.
        server = AppListServer.start(0, Paths.get("stubs/applist.json"));
        System.setProperty("applist.url", "http://localhost:" + server.getAddress().getPort() + "/applist");
        home = Robolectric.buildActivity(Activity_PhotoSelect.class).setup().get();
        // Drops the permission request, which names no screen of the app.
        while (shadowOf(home).getNextStartedActivity() != null) { }
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("applist.url");
        AppConstants.artFolderName = folder;
    }

    void assertOpens(Class<?> type) {
        // Each call takes one intent from the started queue.
        assertEquals(type.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    static void assertMarket(Activity activity, String pkg) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + pkg, intent.getDataString());
    }

    // Polls the main looper until the background fetch has built the grid.
    ExpandableHeightGridView awaitGrid() throws InterruptedException {
        // The fetch runs on its own thread, so idling alone may come too early. Up to 100 rounds
        // of idle then a 50 ms sleep give it about 5 seconds before the test fails.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            ExpandableHeightGridView grid = home.findViewById(R.id.bottom_gridview);
            if (grid != null) {
                return grid;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the app grid never showed");
    }

    @Test
    public void listsTheOtherAppsAndOpensEachScreen() throws Exception {
        // stubs/applist.json less this app's own entry.
        Map<String, String> expected = Map.of("Sketch Pad", "com.example.sketchpad",
                "Sticker Studio", "com.example.stickerstudio", "Collage Maker", "com.example.collagemaker",
                "Video Trimmer", "com.example.videotrimmer");
        ExpandableHeightGridView grid = awaitGrid();
        ListAdapter adapter = grid.getAdapter();
        assertEquals(expected.size(), adapter.getCount());
        Map<String, String> shown = new HashMap<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, grid);
            String name = ((TextView) row.findViewById(R.id.bottom_name)).getText().toString();
            // A name missing from expected maps to null. Together with the count check, this makes
            // the final equality prove that each expected app shows exactly once.
            shown.put(name, expected.get(name));
            // Each row asks to open its own app in the store; Yes sends the market link.
            row.findViewById(R.id.app_lay).performClick();
            // The home screen's dialogs are androidx AlertDialogs, found through ShadowDialog
            // rather than ShadowAlertDialog.
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(ask.isShowing());
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Taking the intent here leaves the queue empty for the next row's check.
            assertMarket(home, expected.get(name));
        }
        assertEquals(expected, shown);

        grid.getRootView().findViewById(R.id.ad_txt).performClick();
        assertOpens(Activity_Policy.class);
        home.findViewById(R.id.Imgrate).performClick();
        assertMarket(home, home.getPackageName());
        // Setting a different value first shows that the camera click itself sets the folder to
        // cameraFolderName.
        AppConstants.artFolderName = "other";
        home.findViewById(R.id.camera).performClick();
        assertOpens(CameraActivity.class);
        assertEquals(AppConstants.cameraFolderName, AppConstants.artFolderName);
        home.findViewById(R.id.my_creation).performClick();
        assertOpens(Activity_MyCreation.class);
        // Back on home opens the exit screen and finishes home.
        home.onBackPressed();
        assertOpens(Activity_Exit.class);
        assertTrue(home.isFinishing());
    }

    @Test
    public void expandedGridIsAsTallAsAllItsRows() {
        ExpandableHeightGridView grid = new ExpandableHeightGridView(home);
        grid.setNumColumns(1);
        grid.setAdapter(new ArrayAdapter<>(home, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c", "d"}));
        grid.setExpanded(true);
        int width = MeasureSpec.makeMeasureSpec(360, MeasureSpec.EXACTLY);
        // A ScrollView measures its child with no height limit.
        grid.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        View row = grid.getAdapter().getView(0, null, grid);
        row.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertTrue(row.getMeasuredHeight() > 0);
        // Four items in one column give at least four row heights.
        assertTrue(grid.getMeasuredHeight() >= 4 * row.getMeasuredHeight());
    }
}
