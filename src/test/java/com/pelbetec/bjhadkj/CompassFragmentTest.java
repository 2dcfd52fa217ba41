/*
 * Registers a rotation-vector sensor, opens MainActivity's second tab, and sends headings to check
 * the direction text and the CompassView angle. It also checks that locking freezes the shown
 * reading until it is unlocked.
 */
package com.pelbetec.bjhadkj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.widget.TextView;

import com.pelbetec.bjhadkj.activity.MainActivity;
import com.pelbetec.bjhadkj.view.CompassView;
import com.zalroro.siweisjdt.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

public class CompassFragmentTest extends PelTest {
    private SensorManager sensors;
    private Sensor rotation;

    /** The device turned clockwise from north by degrees, as the rotation-vector sensor reports it. */
    private void head(double degrees) {
        // A turn about the vertical z axis has the quaternion (0, 0, sin(θ/2), cos(θ/2)). The
        // angle is negated because a clockwise turn seen from above is a negative rotation about
        // z. Worked example: 90 gives half = −π/4, sent as {0, 0, −0.7071, 0.7071}.
        double half = Math.toRadians(-degrees) / 2;
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(rotation)
                .setValues(new float[]{0, 0, (float) Math.sin(half), (float) Math.cos(half)}).build());
        // Runs queued main-looper work so the screen has updated before the assertions read it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void headingShowsItsDirectionUntilLocked() {
        // The sensor is added before the activity opens so the fragment finds it when it registers
        // its listener.
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors).addSensor(rotation);
        MainActivity activity = open(MainActivity.class);
        activity.findViewById(R.id.menu2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView direction = activity.findViewById(R.id.directionText);
        CompassView compass = activity.findViewById(R.id.compassView);

        head(90);
        assertEquals("东90°", direction.getText().toString());
        head(225);
        // 225 falls in the southwest sector. The text joins the sector name to the whole degrees,
        // and the view angle is allowed 0.5 of error.
        assertEquals("西南225°", direction.getText().toString());
        assertEquals(225, compass.getmDegree(), 0.5);

        TextView lock = activity.findViewById(R.id.lockText);
        lock.performClick();
        assertEquals("解锁", lock.getText().toString());
        assertTrue(compass.isLock());
        // While locked, a heading of 10 leaves the text at the earlier 225.
        head(10);
        assertEquals("西南225°", direction.getText().toString());
        lock.performClick();
        assertEquals("锁定", lock.getText().toString());
    }
}
