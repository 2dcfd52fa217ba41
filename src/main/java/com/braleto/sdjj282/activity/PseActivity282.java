/*
 * Shows the air pressure from the device's barometer next to the latitude, longitude, address and
 * altitude of the location held in the application's POI model. initViewjj282 registers the sensor
 * listener, which writes each reading into pressureText, and then fills the location fields once.
 * onDestroy unregisters the listener.
 */
package com.braleto.sdjj282.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.braleto.sdjj282.BaseActivity;
import com.braleto.sdjj282.MyOApplication;
import com.braleto.sdjj282.databinding.ActivityPressureBinding;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.zalroro.siweisjdt.R;

import java.util.List;

public class PseActivity282 extends BaseActivity<ActivityPressureBinding> {

    /**
     * These are set in initSensorManager, and the null check in onDestroy covers the case where
     * that never ran.
     */
    private SensorManager mSensorManager = null;
    private Sensor mSensor = null;

    public void s234ets() {
    }

    private void initData() {

        // Without a POI model, the location fields keep their layout defaults.
        if (MyOApplication.getInstance().getPoiModel() != null) {
            String latText = PublicUtil.latLongitudeTransition(MyOApplication.getInstance().getPoiModel().getLatitude());
            String longText = PublicUtil.latLongitudeTransition(MyOApplication.getInstance().getPoiModel().getLongitude());
            viewBinding.latitudeText.setText(latText);
            viewBinding.longitudeText.setText(longText);
            viewBinding.addressText.setText(MyOApplication.getInstance().getPoiModel().getAddress());

            // Both Double.MIN_VALUE and 0 are treated as "no altitude", so altitudeLayout becomes
            // visible only for any other value.
            if (MyOApplication.getInstance().getPoiModel().getAltitude() != Double.MIN_VALUE && MyOApplication.getInstance().getPoiModel().getAltitude() != 0) {
                viewBinding.altitudeText.setText(MyOApplication.getInstance().getPoiModel().getAltitude() + "米");
                viewBinding.altitudeLayout.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public int initContentView(Bundle bundle) {

        return R.layout.activity_pressure;

    }

    public void s2et3s() {
    }

    @Override
    public boolean isUserADControljj282() {
        return true;
    }

    private final SensorEventListener mSensorEventListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
                // For TYPE_PRESSURE, values[0] is atmospheric pressure in hPa.
                float value = event.values[0];
                viewBinding.pressureText.setText(String.valueOf(value) + "hPa");
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public void s2ets() {
    }

    public void s344ets() {
    }

    public void s34ets() {
    }

    public void sldfjls() {
    }

    private void initSensorManager() {
        mSensorManager = ((SensorManager) getSystemService(SENSOR_SERVICE));
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        // SENSOR_DELAY_FASTEST delivers readings as fast as the hardware allows, and each one
        // rewrites the text.
        mSensorManager.registerListener(mSensorEventListener, mSensor, SensorManager.SENSOR_DELAY_FASTEST);
        List<Sensor> barometers = mSensorManager.getSensorList(Sensor.TYPE_PRESSURE);
        // The label and unit become visible only when at least one barometer is listed.
        if (barometers != null && barometers.size() > 0) {
            viewBinding.pressureLabel.setVisibility(View.VISIBLE);
            viewBinding.pressureUnit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViewjj282() {
        super.initViewjj282();
        setTitle("海拔经纬度");

        initSensorManager();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSensorManager != null) {
            try {
                // The listener is unregistered with the same listener and sensor that were
                // registered.
                mSensorManager.unregisterListener(mSensorEventListener, mSensor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adContainer, this);
    }
}
