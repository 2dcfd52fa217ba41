/*
 * Drives the compass screen under Robolectric with shadow sensors and a shadow location service:
 * it grants location permissions and plants a last-known GPS fix, feeds accelerometer and
 * magnetometer readings, and reads heading, coordinates and lock button text back from the views.
 * Each test builds its own controller, which tearDown destroys.
 */
package com.braleto.sdjj282.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.braleto.sdjj282.TestHost;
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
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CompassActivity282Test {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
    private ActivityController<CompassActivity282> controller;

    @Before
    public void setUp() {
        // Registering both sensors lets the activity find an accelerometer and a magnetometer when
        // it asks the SensorManager.
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(accelerometer);
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(magnetometer);
    }

    private void grantAndFix() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9075);
        fix.setLongitude(-116.3975);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** The phone lies flat; the field's horizontal part points along (x, y) of the screen. */
    private void field(float x, float y) {
        SensorManager sensors = controller.get().getSystemService(SensorManager.class);
        for (int i = 0; i < 300; i++) {
            // Gravity alone on +z means the phone lies face up; each round sends an accelerometer
            // reading, then a magnetometer reading with the given horizontal part and a fixed
            // vertical -40.
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.81f}).build(), accelerometer);
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{x, y, -40}).build(), magnetometer);
        }
    }

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    @Test
    public void headingLockAndOneFix() {
        grantAndFix();
        controller = Robolectric.buildActivity(CompassActivity282.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Expects north latitude 39°54'27" and west longitude 116°23'51": 0.9075 × 60 = 54.45
        // gives 54 minutes and 0.45 × 60 = 27 seconds, while 0.3975 × 60 = 23.85 gives 23 minutes
        // and 0.85 × 60 = 51 seconds.
        assertEquals("北纬坐标 39°54'27\" 西经坐标 116°23'51\"", text(R.id.tvLatitudeName) + " " + text(R.id.tvLatitude)
                + " " + text(R.id.tvLongitudeName) + " " + text(R.id.tvLongitude));

        // A horizontal field along -x reads as east, 90°.
        field(-20, 0);
        assertEquals("东 90°", text(R.id.tvDirection) + text(R.id.tvDegree));

        controller.get().findViewById(R.id.btnLock).performClick();
        // While locked, turning the field to +y leaves the text at east 90° and the CompassView's
        // degree within 0.5 of 90; the button now reads unlock.
        field(0, 20);
        assertEquals("解锁 东 90°", text(R.id.btnLock) + " " + text(R.id.tvDirection) + text(R.id.tvDegree));
        assertEquals(90f, controller.get().<com.braleto.sdjj282.wiget.CompassView>findViewById(R.id.compassView).getmDegree(), 0.5f);

        controller.get().findViewById(R.id.btnLock).performClick();
        field(0, 20);
        // After unlocking, the same field along +y reads north, 0°, and the button reads lock
        // again.
        assertEquals("锁定 北 0°", text(R.id.btnLock) + " " + text(R.id.tvDirection) + text(R.id.tvDegree));

        controller.get().findViewById(R.id.btnHorizontal).performClick();
        // getNextStartedActivity only reports the intent the click started; HorizontalActivity is
        // not launched.
        assertEquals(HorizontalActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** No fix before the permission; granting it from the dialog brings the fix at the next scan. */
    @Test
    public void grantingFromTheDialogBringsTheFix() {
        controller = Robolectric.buildActivity(CompassActivity282.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the permission no fix is read, so the latitude shows --.
        assertEquals("--", text(R.id.tvLatitude));

        grantAndFix();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Advances the main looper clock by 10 s, enough for that next scan to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("39°54'27\"", text(R.id.tvLatitude));
    }

    /** A location SDK that refuses to start (no privacy consent yet): the compass still opens and turns, without a position. */
    @Test
    @Config(shadows = TestHost.LocationSdkWithoutConsent.class, instrumentedPackages = "com.baidu.location")
    public void compassTurnsWhenTheLocationSdkRefusesToStart() {
        grantAndFix();
        // The location client constructor throws here, yet setup still succeeds.
        controller = Robolectric.buildActivity(CompassActivity282.class).setup();
        field(-20, 0);
        // The heading still follows the field while the latitude stays --.
        assertEquals("东 90° --", text(R.id.tvDirection) + text(R.id.tvDegree) + " " + text(R.id.tvLatitude));
    }
}
