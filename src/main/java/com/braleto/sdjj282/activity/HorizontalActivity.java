/*
 * Turns the device into a spirit level by fusing accelerometer and magnetometer readings. Both
 * sensors are registered in onResume and unregistered in onPause and onStop, using the
 * SensorManager obtained in onCreate. Each event refreshes the stored copy of that sensor's
 * reading, then both copies are combined into a rotation matrix and orientation angles.
 * onAngleChanged turns pitch and roll into whole degrees for LevelView and the angle text.
 */
package com.braleto.sdjj282.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.braleto.sdjj282.BaseActivity;
import com.braleto.sdjj282.databinding.ActivityFradienterBinding;
import com.braleto.sdjj282.wiget.LevelView;
import com.zalroro.siweisjdt.R;

public class HorizontalActivity extends BaseActivity<ActivityFradienterBinding> implements SensorEventListener {
    private LevelView levelView;
    public int number;
    private Sensor acc_sensor;
    private Sensor mag_sensor;
    private SensorManager sensorManager;
    /**
     * Latest raw readings of each sensor; they stay at zero until that sensor's first event
     * arrives.
     */
    private float[] accValues = new float[3];
    private float[] magValues = new float[3];
    /**
     * 3x3 rotation matrix filled by getRotationMatrix, stored row by row in 9 floats.
     */
    private float[] r = new float[9];
    /**
     * Orientation output in radians: index 0 azimuth, 1 pitch, 2 roll.
     */
    private float[] values = new float[3];

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_fradienter;
    }

    @Override
    public void initViewjj282() {
        super.initViewjj282();
        setTitle("水平校准");
        if (getImmersionBar()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true,0.2f)
                    .navigationBarDarkIcon(true, 0.2f)
                    .statusBarColor(R.color.c_1f1f21)
                    .init();
        }
        levelView = findViewById(R.id.gv_hv);
        findViewById(R.id.clickFinish).setOnClickListener(view -> onFinishClick(view));
    }

    private void onFinishClick(View view) {
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The manager must exist before onResume, which uses it right away.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    public void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adContainer, this);
        acc_sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mag_sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        // Both listeners share this callback, and onSensorChanged tells them apart by sensor type.
        sensorManager.registerListener(this, acc_sensor, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, mag_sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                // The event's array is copied because the framework may reuse it for later events.
                accValues = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                magValues = event.values.clone();
                break;
        }
        SensorManager.getRotationMatrix(r, null, accValues, magValues);
        SensorManager.getOrientation(r, values);
        // 方向角为弧度值，在onAngleChanged中再换算为角度
        float azimuth = values[0];
        float pitch = values[1];
        float roll = values[2];
        // Roll is negated before display, so tilting one way shows as the opposite sign on the
        // level.
        onAngleChanged(azimuth, pitch, -roll);
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void onStop() {
        sensorManager.unregisterListener(this);
        super.onStop();
    }

    private void onAngleChanged(float az, float pt, float rl) {
        // The cast truncates toward zero, so 0.0087 rad (about 0.5°) becomes 0; setCenter is true
        // only while both angles are under 1° in size.
        int roll = (int) Math.toDegrees(rl);
        int pitch = (int) Math.toDegrees(pt);
        levelView.setCenter(roll == 0 && pitch == 0);
        levelView.setAngle(rl, pt);
        // Shows the larger of the two tilts, so roll -3° and pitch 2° display as "3°".
        viewBinding.angleText.setText(Math.max(Math.abs(roll), Math.abs(pitch)) + "°");
    }

    @Override
    public boolean isUserADControljj282() {
        return true;
    }
}
