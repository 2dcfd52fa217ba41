/*
 * Drives the main screen under Robolectric against a local server started by TestHost. A last
 * known GPS fix is installed before the activity is built, so the fix is already there while the
 * screen is created. setUp builds the controller and activity that each test shares, and tearDown
 * destroys them and stops the server. The tests wait for the grid adapter's data, toggle the two
 * tab contents, and walk the location permission flow once before clicking every entry and
 * checking the started intent and that the target screen survives its own startup.
 */
package com.braleto.sdjj282.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braleto.sdjj282.TestHost;
import com.braleto.sdjj282.adapter.DataListAdapter;
import com.zalroro.siweisjdt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import standin.StandInServer;

/** The main screen: its grid from the server, its two tabs, and every entry to another screen. */
@RunWith(RobolectricTestRunner.class)
public class MOneMainActivity282Test {

    private StandInServer server;
    private ActivityController<MOneMainActivity282> controller;
    private MOneMainActivity282 main;

    @Before
    public void setUp() {
        server = TestHost.startServer();
        // Without setTime the fix would carry a zero timestamp; here it gets the current time.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.915);
        here.setLongitude(116.404);
        here.setTime(System.currentTimeMillis());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // setup() runs create, start, postCreate, resume and visible, so the views exist and any
        // loading begun at startup is already underway when a test starts.
        controller = Robolectric.buildActivity(MOneMainActivity282.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void gridShowsDomesticAndForeignSpotsFromTheServer() {
        RecyclerView grid = main.findViewById(R.id.recyclerView);
        DataListAdapter adapter = (DataListAdapter) grid.getAdapter();
        // The data arrives asynchronously, so the test polls until both a domestic and a foreign
        // title are present, meaning both answers have reached scenicSpots.
        TestHost.waitUntil(() -> adapter.scenicSpots != null
                && adapter.scenicSpots.stream().anyMatch(s -> s.getTitle().equals("故宫"))
                && adapter.scenicSpots.stream().anyMatch(s -> s.getTitle().equals("东京塔")));
        // each answer puts its VIP spot first
        assertTrue(adapter.scenicSpots.get(0).isVip() && adapter.scenicSpots.get(1).isVip());
        // Advancing the main looper lets the RecyclerView lay out rows for the new data; before
        // that, getChildCount can still be zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(grid.getChildCount() > 0);
        assertEquals(adapter.scenicSpots.get(0).getTitle(),
                ((TextView) grid.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void tabsSwitchBetweenStreetViewsAndTools() {
        View streetViews = main.findViewById(R.id.firstTabContent);
        View tools = main.findViewById(R.id.secondTabContent);
        // isShown also checks ancestors, so the assertions fail if either a content view or one of
        // its parents is hidden.
        main.findViewById(R.id.secondTab).performClick();
        assertTrue(tools.isShown());
        assertFalse(streetViews.isShown());
        main.findViewById(R.id.firstTab).performClick();
        assertTrue(streetViews.isShown());
        assertFalse(tools.isShown());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        // The first location entry explains the permission, then asks the system for it.
        main.findViewById(R.id.radarButton).performClick();
        // Idling runs posted work so the explanation dialog exists before getLatestDialog reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog explanation = ShadowDialog.getLatestDialog();
        assertTrue(text(explanation.getWindow().getDecorView()).contains("当前功能需要用到定位权限"));
        click(explanation.getWindow().getDecorView(), "授权");
        // Robolectric records the system permission request as a started activity whose action is
        // ACTION_REQUEST_PERMISSIONS.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Robolectric does not answer the request itself, so the test grants the permissions on
        // the application and then delivers a PERMISSION_GRANTED entry for each requested
        // permission, as the system would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RadarActivity282.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Granted now: every entry opens its screen at once, and that screen starts.
        Object[][] entries = {
                {R.id.radarButton, RadarActivity282.class, -1},
                {R.id.mapView, MapActivity2.class, -1},
                {R.id.cardHaiBas, PseActivity282.class, -1},
                {R.id.cardViewktlp, LPActivity282.class, -1},
                {R.id.imageGuomei, MainTabListActivity282.class, 1},
                {R.id.imageGuowai, MainTabListActivity282.class, 2},
                {R.id.imageVR, MainTabListActivity282.class, 3},
                {R.id.imgClickMore, MainTabListActivity282.class, 2},
                {R.id.headerRoot, MineActivity.class, -1},
                {R.id.cardSearch, MainSearchActivity282.class, 1},
                {R.id.fxzn, CompassActivity282.class, -1},
                {R.id.imageQY, QYDTActivity.class, -1},
        };
        // Each row holds a view id, the expected target class and the expected "type" extra, with
        // -1 meaning absent because getIntExtra falls back to -1; for example, imageGuowai must
        // start MainTabListActivity282 with type 2.
        for (Object[] entry : entries) {
            main.findViewById((int) entry[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity takes the intent off the queue, so each pass sees only the
            // intent from its own click.
            Intent intent = shadowOf(main).getNextStartedActivity();
            // The resource entry name labels any failed assertion with the view that was clicked.
            String name = main.getResources().getResourceEntryName((int) entry[0]);
            assertEquals(name, ((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            assertEquals(name, (int) entry[2], intent.getIntExtra("type", -1));
            // The target is built from the exact intent the click produced, so it receives the
            // same extras.
            ActivityController<? extends Activity> screen =
                    Robolectric.buildActivity(((Class<?>) entry[1]).asSubclass(Activity.class), intent).setup();
            // Five rounds of a real 100 ms sleep plus 200 ms of looper time let background threads
            // finish and delayed main-thread work run; a screen that finishes itself during
            // startup would then report isFinishing.
            for (int i = 0; i < 5; i++) {
                sleep();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            }
            assertFalse(name, screen.get().isFinishing());
            screen.pause().stop().destroy();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Joins the text of a view and all of its descendants depth first with no separator, so
     * contains can also match across two adjacent TextViews.
     */
    private static String text(View view) {
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /**
     * Depth-first search for the first TextView whose text equals label exactly; it returns
     * performClick's result, or false when no view matches.
     */
    private static boolean click(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return view.performClick();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), label)) return true;
            }
        }
        return false;
    }
}
