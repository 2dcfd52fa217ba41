/*
 * Checks the satellite radar screen using Robolectric shadows for location, GNSS status and
 * sensors. Each test installs its own permissions, providers or shadows before building the
 * controller, and tearDown destroys it. The first test feeds a GNSS status and one accelerometer
 * and one magnetometer reading, then checks the text views and where CompassSatelliteView draws
 * its bitmaps. The second follows the dialogs with GPS off to the location settings and back, and
 * the third replaces the location SDK with a TestHost shadow and checks that satellites are still
 * counted.
 */
package com.braleto.sdjj282.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.braleto.sdjj282.TestHost;
import com.braleto.sdjj282.bean.SatelliteInfo;
import com.braleto.sdjj282.wiget.CompassSatelliteView;
import com.zalroro.siweisjdt.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RadarActivity282Test {

    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locations = app.getSystemService(LocationManager.class);
    private ActivityController<RadarActivity282> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }


    @Test
    public void satellitesHeadingAndPosition() {
        // Permissions, the fix and both sensors are installed before setup, so the screen finds
        // them while it is created.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9075);
        fix.setLongitude(116.3975);
        fix.setAccuracy(12.4f);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        SensorManager sensors = app.getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);
        controller = Robolectric.buildActivity(RadarActivity282.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Coordinates show six decimals, and an accuracy of 12.4 shows as "12 M" with the fraction
        // dropped.
        assertEquals("39.907500 116.397500 12 M", text(R.id.tvLatitude) + " " + text(R.id.tvLongitude) + " " + text(R.id.tvAccuracy));

        // The arguments are constellation, svid, cn0, elevation, azimuth, then ephemeris, almanac
        // and usedInFix flags; the elevations 45, 30 and 60 are the ones the sky-plot check uses
        // below.
        shadowOf(locations).sendGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 5, 30, 45, 90, true, true, true, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_BEIDOU, 12, 20, 30, 200, true, true, false, false, 0, false, 0)
                .addSatellite(GnssStatus.CONSTELLATION_GLONASS, 7, 25, 60, 300, true, true, true, false, 0, false, 0).build());
        shadowOf(Looper.getMainLooper()).idle();
        // "2/3" is satellites used in the fix over satellites seen: the GPS and GLONASS entries
        // have usedInFix true and the BeiDou one false.
        assertEquals("2/3", text(R.id.tvSatelliteCount));

        // lying flat, north to the left: the phone points east
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.81f}).build(), accelerometer);
        // Gravity along +z means the phone lies flat; the field's horizontal part points along -x,
        // so east lies along +y, the top of the device, giving azimuth 90 and "东".
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{-20, 0, -40}).build(), magnetometer);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("东 90°", text(R.id.tvDirection) + text(R.id.tvDegree));
        CompassSatelliteView radar = controller.get().findViewById(R.id.radarView);
        assertEquals(90f, radar.getDegree(), 0.5f);
        // The view keeps the satellites in status order, so index 1 is the BeiDou one.
        List<SatelliteInfo> shown = radar.getSatelliteList();
        assertEquals(GnssStatus.CONSTELLATION_BEIDOU, shown.get(1).getType());
        List<float[]> drawn = new ArrayList<>();
        // This Canvas records only the centre of each bitmap drawn through this drawBitmap
        // overload, in draw order: background, three satellites, north.
        radar.draw(new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                drawn.add(new float[]{left + bitmap.getWidth() / 2f, top + bitmap.getHeight() / 2f});
            }
        });
        assertEquals("background, 3 satellites, north", 5, drawn.size());
        // a sky plot: the higher a satellite, the nearer the centre (the horizon on the rim)
        int centre = radar.getMeasuredWidth() / 2;
        float[] elevations = {45, 30, 60};
        for (int i = 0; i < 3; i++) {
            float[] at = drawn.get(i + 1);
            assertEquals((centre - 25) * (90 - elevations[i]) / 90, Math.hypot(at[0] - centre, at[1] - centre), 1.5);
        }
    }

    /**
     * Permission granted from the dialog while GPS is off: the next dialog leads to the location
     * settings; back with GPS on, the position shows, and no fix comes while the screen is away.
     */
    @Test
    public void gpsOffLeadsToTheLocationSettingsAndBackLocates() {
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        controller = Robolectric.buildActivity(RadarActivity282.class).setup();
        // Permission is granted only after setup, so the dialog already on screen is the one shown
        // without it; its positive button is then clicked.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog gps = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您的GPS未打开，不能进行定位，请打开GPS", shadowOf(gps).getMessage().toString());
        gps.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // The settings screen is started for a result with request code 2002.
        assertEquals(2002, settings.requestCode);

        controller.pause();
        // GPS is enabled and a fix installed while paused; the result is delivered as
        // RESULT_CANCELED before resume, and the fix must still show.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(39.9075, 116.3975));
        shadowOf(controller.get()).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("39.907500", text(R.id.tvLatitude));
        controller.pause();
        // With the screen paused, a new fix and 11 seconds of looper time must leave the latitude
        // unchanged.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(40.5, 117.5));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("39.907500", text(R.id.tvLatitude));
    }

    /** A location SDK that refuses to start (no privacy consent yet): the radar still opens and counts satellites. */
    @Test
    @Config(shadows = TestHost.LocationSdkWithoutConsent.class, instrumentedPackages = "com.baidu.location")
    public void radarCountsSatellitesWhenTheLocationSdkRefusesToStart() {
        // The Config shadows classes under com.baidu.location with
        // TestHost.LocationSdkWithoutConsent, instrumenting that package so the shadow applies.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        controller = Robolectric.buildActivity(RadarActivity282.class).setup();
        shadowOf(locations).sendGnssStatus(new GnssStatus.Builder()
                .addSatellite(GnssStatus.CONSTELLATION_GPS, 5, 30, 45, 90, true, true, true, false, 0, false, 0).build());
        shadowOf(Looper.getMainLooper()).idle();
        // One satellite used out of one seen, while the latitude keeps its "--" text because no
        // position arrives.
        assertEquals("1/1 --", text(R.id.tvSatelliteCount) + " " + text(R.id.tvLatitude));
    }

    /**
     * Builds a GPS fix with only coordinates set; accuracy and time keep their defaults.
     */
    private static Location at(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        return fix;
    }
}
