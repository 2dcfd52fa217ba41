package com.braleto.sdjj282.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.braleto.sdjj282.MyOApplication;
import com.braleto.sdjj282.TestHost;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.common.vo.LoginVO;
import com.braleto.sdjj282.net.util.GsonUtil;
import com.zalroro.siweisjdt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.ui.widget.dialog.ScaleVipDialog;
import lib.map.base.dialog.MapTypeDialog;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeMapTest {
    private StandInServer server;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestHost.startServer();
    }

    @After
    public void tearDown() {
        // Screens close first; the login is cleared so a VIP made by one test does not carry into
        // the next.
        for (ActivityController<?> c : controllers) c.pause().stop().destroy();
        CacheUtils.exitLogin();
        server.stop();
    }

    /** The device knows where it is and the app may ask. */
    static void locateAt(double lat, double lng, boolean granted) {
        // The fix is set even when granted is false, so a position exists that the app may not
        // read; its altitude of 43.5 is what the first test expects in the application's POI
        // model.
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAltitude(43.5);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Test-only: the logged-in user has paid for MAP_VR. */
    static void makeVip() {
        // The login JSON carries the MAP_VR feature, and tearDown's exitLogin removes it again.
        CacheUtils.setUserNamePassword("demo", "demo123");
        CacheUtils.setLoginData(GsonUtil.fromJson("{\"token\":\"t\",\"userFeatures\":[{\"feature\":\"MAP_VR\",\"expireTime\":0}]}", LoginVO.class));
    }

    private <T extends Activity> T launch(Class<T> type) {
        // setup() drives the screen through create, start, post-create, resume and visible; the
        // controller is kept so tearDown closes it.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        controllers.add(controller);
        TestHost.waitUntil(() -> true);
        return controller.get();
    }

    private static BaiduMap map(Activity activity) {
        return ((MapView) activity.findViewById(R.id.mapView)).getMap();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestHost.waitUntil(() -> true);
    }

    @Test
    public void homeMapCentresOnThePositionAndItsControlsWork() {
        locateAt(39.9147, 116.4109, true);
        MOneMainActivity282 home = launch(MOneMainActivity282.class);
        BaiduMap map = map(home);
        TestHost.waitUntil(() -> !map.getMarkers().isEmpty());
        assertEquals(39.9147, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(116.4109, map.getMapStatus().target.longitude, 1e-9);
        assertEquals(15f, map.getMapStatus().zoom, 0);
        assertEquals(39.9147, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        assertEquals(43.5, MyOApplication.getInstance().getPoiModel().getAltitude(), 0);
        assertEquals(360f, home.findViewById(R.id.compassView).getRotation(), 0);

        // From the starting zoom of 15, one zoom-in gives 16 and two zoom-outs from there give 14.
        click(home, R.id.zoomInButton);
        assertEquals(16f, map.getMapStatus().zoom, 0);
        click(home, R.id.zoomOutButton);
        click(home, R.id.zoomOutButton);
        assertEquals(14f, map.getMapStatus().zoom, 0);

        click(home, R.id.locateButton);
        assertEquals("已移动到当前位置", ShadowToast.getTextOfLatestToast());

        click(home, R.id.mapTypeButton);
        MapTypeDialog dialog = (MapTypeDialog) ShadowDialog.getLatestDialog();
        // The radio buttons share one parent, and checking its third child is expected to switch
        // the map to satellite.
        ViewGroup types = (ViewGroup) find(dialog.getWindow().getDecorView(), RadioButton.class).getParent();
        ((RadioButton) types.getChildAt(2)).setChecked(true);
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map.getMapType());
        ((Switch) find(dialog.getWindow().getDecorView(), Switch.class)).setChecked(false);
        assertFalse(map.getUiSettings().isRotateGesturesEnabled());
    }

    @Test
    public void aboveZoom17AnUnpaidUserGoesBackTo15AndIsOfferedVip() {
        locateAt(39.9147, 116.4109, true);
        MOneMainActivity282 home = launch(MOneMainActivity282.class);
        BaiduMap map = map(home);
        TestHost.waitUntil(() -> !map.getMarkers().isEmpty());
        // Two zoom-ins take 15 to 17, still allowed with no dialog; the third reaches 18, which
        // sends an unpaid user back to 15 and shows ScaleVipDialog.
        click(home, R.id.zoomInButton);
        click(home, R.id.zoomInButton);
        assertEquals(17f, map.getMapStatus().zoom, 0);
        assertNull(ShadowDialog.getLatestDialog());
        click(home, R.id.zoomInButton);
        assertEquals(15f, map.getMapStatus().zoom, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ScaleVipDialog);

        // After makeVip, four zoom-ins on the second screen take it from 15 to 19 without being
        // sent back.
        makeVip();
        MapActivity2 second = launch(MapActivity2.class);
        BaiduMap map2 = map(second);
        TestHost.waitUntil(() -> !map2.getMarkers().isEmpty());
        for (int i = 0; i < 4; i++) click(second, R.id.ivMapPlus);
        assertEquals(19f, map2.getMapStatus().zoom, 0);
        click(second, R.id.ivMyLocation);
        assertEquals("已移动到当前位置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedPermissionShowsTheExplanationUntilDeniedForGood() {
        locateAt(39.9147, 116.4109, false);
        launch(MOneMainActivity282.class);
        String explanation = "请授予应用位置权限，否则您无法正常使用部分功能";
        // Without permission the first launch shows a dialog; clickText presses the view in it
        // labelled with the given text.
        clickText(ShadowDialog.getLatestDialog(), "暂不");
        // A second launch must show the explanation dialog again, and pressing its other button
        // makes the screen ask for both permissions.
        MOneMainActivity282 home = launch(MOneMainActivity282.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(explanation));
        clickText(dialog, "授权");
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // The denial is reported straight to the screen; with both permissions refused, no marker
        // may appear.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        TestHost.waitUntil(() -> true);
        assertTrue(map(home).getMarkers().isEmpty());

        // A third launch must show no new dialog, so the count of shown dialogs stays the same.
        int shown = ShadowDialog.getShownDialogs().size();
        launch(MOneMainActivity282.class);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /**
     * With no position known the first client keeps looking; locating again (the init button)
     * stops it, so while the screen is away no fix moves the map, and back it locates.
     */
    @Test
    public void locatingAgainLeavesNoEarlierClientRunning() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MapActivity2> controller = Robolectric.buildActivity(MapActivity2.class).setup();
        controllers.add(controller);
        // Permission is granted but no position is known, so the screen shows the toast expected
        // for that case.
        TestHost.waitUntil(() -> true);
        assertEquals("无法获取到位置信息，请检查定位权限或GPS定位是否打开", ShadowToast.getTextOfLatestToast());
        // The screen is paused before a fix appears, and eleven seconds of main-looper time then
        // pass; no marker means no client started before is still running. Resuming must locate
        // and place the marker.
        click(controller.get(), R.id.btInitMap);
        controller.pause();
        locateAt(39.9147, 116.4109, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        BaiduMap map = map(controller.get());
        assertTrue(map.getMarkers().isEmpty());
        controller.resume();
        TestHost.waitUntil(() -> !map.getMarkers().isEmpty());
    }

    /** A map whose screen is gone hears nothing more: a zoom past 17 is neither taken back nor offered VIP. */
    @Test
    public void aMapWhoseScreenIsGoneAnswersNoMore() {
        locateAt(39.9147, 116.4109, true);
        for (Class<? extends Activity> screen : Arrays.asList(MOneMainActivity282.class, MapActivity2.class)) {
            BaiduMap map = map(launch(screen));
            // Each pass adds one controller and removes it here, so index 0 is the screen just
            // launched; it is destroyed before the zoom.
            controllers.remove(0).pause().stop().destroy();
            map.animateMapStatus(MapStatusUpdateFactory.zoomTo(18f));
            TestHost.waitUntil(() -> true);
            // The screen's name is the failure message, so a failure says which screen reset the
            // zoom.
            assertEquals(screen.getSimpleName(), 18f, map.getMapStatus().zoom, 0);
        }
    }

    /** A location SDK that refuses to start (no privacy consent yet): both maps open, with no position. */
    @Test
    @Config(shadows = TestHost.LocationSdkWithoutConsent.class, instrumentedPackages = "com.baidu.location")
    public void mapsOpenWhenTheLocationSdkRefusesToStart() {
        // A shadow given in @Config acts only on instrumented classes, which is why the location
        // SDK's package is listed in instrumentedPackages.
        locateAt(39.9147, 116.4109, true);
        for (Class<? extends Activity> screen : Arrays.asList(MOneMainActivity282.class, MapActivity2.class)) {
            assertTrue(screen.getSimpleName(), map(launch(screen)).getMarkers().isEmpty());
        }
    }

    /**
     * A pre-order walk: a view's own text comes before its children's, so the list follows layout
     * order.
     */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView) texts.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }

    static void clickText(Dialog dialog, String text) {
        clickText(dialog.getWindow().getDecorView(), text);
        TestHost.waitUntil(() -> true);
    }

    /**
     * Returns performClick's result for the first matching TextView; if that click reports false
     * the search goes on to later siblings, and false comes back when nothing matched.
     */
    private static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root.performClick();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Depth-first search that returns the root itself when it matches, else the first match among
     * its children in order, or null.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
