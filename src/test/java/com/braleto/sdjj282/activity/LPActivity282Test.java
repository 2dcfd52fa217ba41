/*
 * Drives LPActivity282 with both location permissions, a faked last known fix and fake sensors. It
 * checks the map marker and centre, the compass dial and field strength, the zoom limit past 17
 * for users without MAP_VR, that granting permission locates only once, and that a destroyed
 * screen leaves its map alone. setUp launches the screen and keeps its map in map, so a test that
 * relaunches must go through launch to refresh both fields.
 */
package com.braleto.sdjj282.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.common.vo.LoginVO;
import com.braleto.sdjj282.net.util.GsonUtil;
import com.braleto.sdjj282.wiget.CompassSatelliteViewLP;
import com.zalroro.siweisjdt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

import common.ui.widget.dialog.ScaleVipDialog;

@RunWith(RobolectricTestRunner.class)
public class LPActivity282Test {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * New sensors are made for each test instance, and setUp adds them before launch so the screen
     * finds them.
     */
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
    private ActivityController<LPActivity282> controller;
    private BaiduMap map;

    @Before
    public void setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        locateAt(39.9075, 116.3975);
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(accelerometer);
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(magnetometer);
        launch();
    }

    private void locateAt(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private void launch() {
        controller = Robolectric.buildActivity(LPActivity282.class).setup();
        // Runs the posted main-looper work so the first fix is on the map before tests read it.
        shadowOf(Looper.getMainLooper()).idle();
        map = controller.get().<MapView>findViewById(R.id.mapView).getMap();
    }

    @After
    public void tearDown() {
        // Some tests destroy the screen themselves, so it is closed here only if still alive.
        if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
    }

    @Test
    public void dialTurnsFieldShowsAndMapCentresOnThePosition() {
        assertEquals(1, map.getMarkers().size());
        assertEquals(116.3975, map.getMarkers().get(0).getPosition().longitude, 1e-9);
        assertEquals(39.9075, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(15f, map.getMapStatus().zoom, 0f);

        SensorManager sensors = controller.get().getSystemService(SensorManager.class);
        // The same pair is sent 300 times, so any smoothing the dial applies has many equal
        // samples to settle on.
        for (int i = 0; i < 300; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.81f}).build(), accelerometer);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{-20, 0, -40}).build(), magnetometer);
        }
        // With gravity along z and the field at (-20, 0, -40), the rotation-matrix azimuth is
        // atan2(1, 0) = 90°. The field strength is sqrt(400 + 1600) = 44.72 µT, shown as 44.7uT.
        assertEquals(90f, controller.get().<CompassSatelliteViewLP>findViewById(R.id.compassView).getDegree(), 0.5f);
        assertEquals("磁场强度: 44.7uT", ((TextView) controller.get().findViewById(R.id.tvMagnetic)).getText().toString());
    }

    /** Past zoom 17 an unpaid user is taken back to 15 and offered VIP; a paid one stays. */
    @Test
    public void vipZoomGate() {
        map.animateMapStatus(MapStatusUpdateFactory.zoomTo(18f));
        shadowOf(Looper.getMainLooper()).idle();
        // Zoom 18 is past the limit, so an unpaid user is sent back to 15 and shown
        // ScaleVipDialog, which is dismissed so the paid check below starts with nothing showing.
        assertEquals(15f, map.getMapStatus().zoom, 0f);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ScaleVipDialog);
        ShadowDialog.getLatestDialog().dismiss();

        CacheUtils.setUserNamePassword("demo", "demo123");
        CacheUtils.setLoginData(GsonUtil.fromJson("{\"token\":\"t\",\"userFeatures\":[{\"feature\":\"MAP_VR\"}]}", LoginVO.class));
        map.animateMapStatus(MapStatusUpdateFactory.zoomTo(18f));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(18f, map.getMapStatus().zoom, 0f);
        // The latest dialog must not be showing, so the paid zoom opened no new VIP dialog.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    /** Granting both location permissions leaves one client, stopped after its fix: no other keeps moving the map. */
    @Test
    public void grantingLocatesOnce() {
        // The screen from setUp is closed and the permissions denied before relaunching, so the
        // new screen must ask for them.
        controller.pause().stop().destroy();
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        launch();
        ShadowActivity.PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
        // The shadow app is granted the permissions before the result is reported, so checks made
        // while handling it pass.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        controller.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(39.9075, map.getMapStatus().target.latitude, 1e-9);
        locateAt(40.5, 117.5);
        // A new fix is set and eleven seconds of main-looper time pass; the centre staying on the
        // first fix shows that no client keeps moving the map.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(39.9075, map.getMapStatus().target.latitude, 1e-9);
    }

    /** Leaving destroys the map: it hears no more, so a zoom past 17 is neither taken back nor offered VIP. */
    @Test
    public void leavingDestroysTheMap() {
        controller.pause().stop().destroy();
        map.animateMapStatus(MapStatusUpdateFactory.zoomTo(18f));
        shadowOf(Looper.getMainLooper()).idle();
        // The screen was destroyed first, so the zoom to 18 stays and is not sent back to 15.
        assertEquals(18f, map.getMapStatus().zoom, 0f);
    }
}
