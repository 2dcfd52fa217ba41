/*
 * Feeds fake accelerometer and magnetic readings to HorizontalActivity and checks the angle text
 * and where LevelView draws its bubble. It does this first lying flat and then tilted, and finally
 * checks that the finish button finishes the screen. Both sensors are added to the shadow sensor
 * manager before setup, so the screen finds them when it starts.
 */
package com.braleto.sdjj282.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.braleto.sdjj282.wiget.LevelView;
import com.zalroro.siweisjdt.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HorizontalActivityTest {

    private ActivityController<HorizontalActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** Lying flat the bubble sits in the middle; tilted, it moves and the larger tilt is shown. */
    @Test
    public void tiltMovesTheBubbleAndFinishCloses() {
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(accelerometer);
        shadowOf(sensors).addSensor(magnetometer);
        controller = Robolectric.buildActivity(HorizontalActivity.class).setup();
        HorizontalActivity activity = controller.get();
        // The manager is fetched again through the screen, and events go to the listeners
        // registered on it.
        sensors = activity.getSystemService(SensorManager.class);
        // A field reading is sent before any acceleration, so both readings exist when the first
        // acceleration arrives.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(magnetometer, new float[]{0, 20, -40}).build(), magnetometer);

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, 0, 9.81f}).build(), accelerometer);
        assertEquals("0°", ((TextView) activity.findViewById(R.id.angleText)).getText().toString());
        float[] flat = bubble(activity.findViewById(R.id.gv_hv));
        assertEquals(0, flat[0], 0.01f);
        assertEquals(0, flat[1], 0.01f);

        // pitch asin(3.5 / 9.70) = 21.2°, roll atan2(-0.9, 9) = -5.7°
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0.9f, -3.5f, 9f}).build(), accelerometer);
        // The 21.2° pitch is larger in size than the 5.7° roll, so the shown angle is the pitch,
        // as 21°.
        assertEquals("21°", ((TextView) activity.findViewById(R.id.angleText)).getText().toString());
        float[] tilted = bubble(activity.findViewById(R.id.gv_hv));
        // The pitch is about 3.7 times the roll in size, so the bubble is expected to move more
        // than three times as far along y as along x, with both offsets positive.
        assertTrue(tilted[0] > 0 && tilted[1] > 3 * tilted[0]);

        activity.findViewById(R.id.clickFinish).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Where the bubble (the last circle drawn) stands from the middle of the view. */
    private static float[] bubble(LevelView view) {
        List<float[]> circles = new ArrayList<>();
        // A 400 by 400 layout puts the middle at (200, 200), which is subtracted below; the
        // overridden canvas records each circle's centre instead of drawing it.
        view.layout(0, 0, 400, 400);
        view.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                circles.add(new float[]{cx - 200, cy - 200});
            }
        });
        // Throws if the view drew no circle.
        return circles.get(circles.size() - 1);
    }
}
