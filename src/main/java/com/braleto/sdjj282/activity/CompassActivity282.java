/*
 * Shows a compass heading from the accelerometer and magnetometer, plus latitude and longitude
 * from the Baidu location client. One SensorEventListener smooths both sensor streams into
 * mGravity and mGeomagnetic and turns them into an azimuth. It pushes that azimuth into
 * compassView, then reads it back to fill the degree and direction labels. The location listener
 * fills the coordinate labels from a usable fix and then stops the client. Sensors are registered
 * in onResume and released in onPause, and a location permission prompt appears at most once per
 * 24 hours while permission is missing.
 */
package com.braleto.sdjj282.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import lib.permission.core.PermissionRequest;
import common.ui.widget.dialog.MessageDialog;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.braleto.sdjj282.BaseActivity;
import com.braleto.sdjj282.databinding.ActivityCompassBinding;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.braleto.sdjj282.net.util.SharePreferenceUtils;
import com.zalroro.siweisjdt.R;

public class CompassActivity282 extends BaseActivity<ActivityCompassBinding>{
	private static final String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

	private SensorManager mSensorManager;

	private final int REQUEST_GAP_CODE = 2002;

	/**
	 * Filtered sensor state kept between events: each accelerometer or magnetometer event updates
	 * only its own array, and the rotation matrix is rebuilt from both.
	 */
	private float[] mGravity = new float[3];
	private float[] mGeomagnetic = new float[3];
	private float[] rotationMatrix = new float[9];
	private float[] inclinationMatrix = new float[9];

	private float azimuthFix;
	private float azimuth;
	private float lastAirPressure;
	private float lastDegree;

	private LocationClient mLocClient;
	private final SensorEventListener mSensorEventListener = new SensorEventListener() {
		// One callback serves all three registered sensors, and every event that passes the
		// pressure check, of any type, ends with an attempt to recompute the heading.
		@Override
		public void onSensorChanged(SensorEvent event) {
			if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
				final float airPressure = event.values[0];
				// A pressure reading whose difference from the stored one is zero after
				// PublicUtil.round(..., 2) returns early, so it neither replaces lastAirPressure
				// nor triggers a heading update; while lastAirPressure is still 0 the reading is
				// always stored.
				if (lastAirPressure != 0) {
					if (Math.abs(PublicUtil.round(lastAirPressure - airPressure, 2)) == 0) {
						return;
					}
				}
				lastAirPressure = airPressure;
			}

			if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
				// 使用低通滤波器
				final float alpha = 0.97f;
				// Low-pass filter: each new sample contributes 3% and the old value 97%; from the
				// zero start a steady 9.8 gives 0.294 after one event, so the values settle slowly
				// and jitter is damped.
				mGravity[0] = alpha * mGravity[0] + (1 - alpha) * event.values[0];
				mGravity[1] = alpha * mGravity[1] + (1 - alpha) * event.values[1];
				mGravity[2] = alpha * mGravity[2] + (1 - alpha) * event.values[2];
			}

			if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
				// 使用低通滤波器
				final float alpha = 0.97f;
				mGeomagnetic[0] = alpha * mGeomagnetic[0] + (1 - alpha) * event.values[0];
				mGeomagnetic[1] = alpha * mGeomagnetic[1] + (1 - alpha) * event.values[1];
				mGeomagnetic[2] = alpha * mGeomagnetic[2] + (1 - alpha) * event.values[2];
			}
			// getRotationMatrix fails when the gravity vector is too small, as it is while the
			// filtered arrays are still near their zero start, and that frame is skipped.
			if (SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, mGravity, mGeomagnetic)) {
				float[] values = new float[3];
				SensorManager.getOrientation(rotationMatrix, values);
				// values[0] is in radians from -π to π; adding 360 before the modulo maps negative
				// angles into 0–360, so -90° becomes 270°.
				azimuth = (float) Math.toDegrees(values[0]);
				azimuth = (azimuth + azimuthFix + 360) % 360;
				viewBinding.compassView.setmDegree(azimuth);

				float degree = viewBinding.compassView.getmDegree();
				String direction = "";
				// Eight 45° sectors centred on the compass points, each including its upper bound;
				// 270° falls in (247.5, 292.5], while 10° or 350° reaches the north branch.
				if (22.5 < degree && degree <= 67.5) {
					direction = "东北";
				} else if (67.5 < degree && degree <= 112.5) {
					direction = "东";
				} else if (112.5 < degree && degree <= 157.5) {
					direction = "东南";
				} else if (157.5 < degree && degree <= 202.5) {
					direction = "南";
				} else if (202.5 < degree && degree <= 247.5) {
					direction = "西南";
				} else if (247.5 < degree && degree <= 292.5) {
					direction = "西";
				} else if (292.5 < degree && degree <= 337.5) {
					direction = "西北";
				} else if ((22.5 >= degree) || (degree >= 337.5f)) {
					direction = "北";
				}
				// While locked, the view keeps its degree, so the dial and the degree and direction text stay fixed.
				if (!viewBinding.compassView.isLock()) {
					viewBinding.tvDegree.setText(Math.round(degree) + "°");
					viewBinding.tvDirection.setText(direction + " ");
				}
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}
	};
	private final BDAbstractLocationListener bdAbstractLocationListener = new BDAbstractLocationListener() {
		@Override
		public void onReceiveLocation(BDLocation bdLocation) {
			showLocation(bdLocation);
		}
	};

	@Override public int initContentView(Bundle savedInstanceState) {
		return R.layout.activity_compass;
	}

	@Override public void initViewjj282() {
		setTitle("指南针");
		// Toggles the view's lock flag and switches the button label to match the new state.
		viewBinding.btnLock.setOnClickListener(v -> {
			boolean lock = !viewBinding.compassView.isLock();

			viewBinding.compassView.setLock(lock);
			if (lock) {
				viewBinding.btnLock.setText("解锁");
			} else {
				viewBinding.btnLock.setText("锁定");
			}
		});
		viewBinding.btnHorizontal.setOnClickListener(this::openHorizontal);
		initSensorManager();
		initLocation();
		verifyPermissions();
	}

	private void initLocation() {
		initMapSdk();
	}

	private void initSensorManager() {
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
	}

	/**
	 * An exact 0 or Double.MIN_VALUE in either coordinate counts as no fix and stores
	 * location_permission as false. A good fix stores true, fills the four labels and stops the
	 * client, so the 10-second scan span yields one displayed fix per start.
	 */
	private void showLocation(BDLocation bdLocation) {
		if (bdLocation == null) {
			return;
		}

		double latitude = bdLocation.getLatitude();
		double longitude = bdLocation.getLongitude();
		if (latitude == 0 || longitude == 0 || latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE) {
			SharePreferenceUtils.put("location_permission", false);
			return;
		}

		SharePreferenceUtils.put("location_permission", true);

		TextUtils.isEmpty(bdLocation.getAddrStr());
		String strlatitude = PublicUtil.latLongitudeTransition(latitude);
		String strlongitude = PublicUtil.latLongitudeTransition(longitude);
		viewBinding.tvLatitudeName.setText(getLatitudeName(latitude));
		viewBinding.tvLatitude.setText(strlatitude);
		viewBinding.tvLongitudeName.setText(getLongitudeName(longitude));
		viewBinding.tvLongitude.setText(strlongitude);
		mLocClient.stop();
	}

	/**
	 * Positive is north and negative south; exactly 0 gives an empty string, which showLocation
	 * never passes because it returns early on 0.
	 */
	private String getLatitudeName(double latitude) {
		if (latitude > 0) {
			return "北纬坐标";
		} else if (latitude < 0) {
			return "南纬坐标";
		}
		return "";
	}

	private String getLongitudeName(double longitude) {
		if (longitude > 0) {
			return "东经坐标";
		} else if (longitude < 0) {
			return "西经坐标";
		}

		return "";
	}

	private void openHorizontal(View v) {
		Intent it = new Intent(this, HorizontalActivity.class);
		startActivity(it);
	}

	private void unregisterSensor() {
		if (mSensorManager != null) {
			mSensorManager.unregisterListener(mSensorEventListener);
		}
	}

	/**
	 * Accelerometer and magnetometer use the faster game rate that the heading updates need, while
	 * pressure uses the normal rate.
	 */
	private void registerSensor() {
		if (mSensorManager != null) {
			Sensor accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			mSensorManager.registerListener(mSensorEventListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);

			Sensor magneticSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
			mSensorManager.registerListener(mSensorEventListener, magneticSensor, SensorManager.SENSOR_DELAY_GAME);

			Sensor sensorPressure = mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
			mSensorManager.registerListener(mSensorEventListener, sensorPressure, SensorManager.SENSOR_DELAY_NORMAL);
		}

	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override public void onDestroy() {
		super.onDestroy();
		if (mLocClient != null) {
			mLocClient.unRegisterLocationListener(bdAbstractLocationListener);
		}
	}

	/**
	 * Paired with onResume: sensors and the location client stop while paused and restart when the
	 * activity returns.
	 */
	@Override public void onPause() {
		super.onPause();
		unregisterSensor();
		if (mLocClient != null && mLocClient.isStarted()) {
			mLocClient.stop();
		}
	}

	@Override public void onResume() {
		super.onResume();
		registerSensor();

		// Restarts the client after onPause, or after showLocation stopped it on a good fix.
		if (mLocClient != null && !mLocClient.isStarted()) {
			mLocClient.start();
		}

		adControl.showBannerAd(viewBinding.adContainer, this);
	}

	/**
	 * Builds the client once with high-accuracy mode, GPS, bd09ll coordinates and a 10000 ms scan
	 * span, and later calls only restart it. If the constructor throws, mLocClient stays null and
	 * the null checks elsewhere skip it.
	 */
	public void initMapSdk() {
		if (mLocClient == null) {
			try {
				mLocClient = new LocationClient(this);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
			option.setCoorType("bd09ll");
			option.setOpenGps(true);
			option.setScanSpan(10000);
			option.setIsNeedAltitude(true);
			option.setIsNeedAddress(true);
			option.setIsNeedLocationDescribe(true);
			option.setLocationNotify(true);
			option.setNeedDeviceDirect(true);
			mLocClient.registerLocationListener(bdAbstractLocationListener);
			mLocClient.setLocOption(option);
		}
		mLocClient.start();
	}

	public void showPermissionDialog() {
		showAlertDialog("权限申请", "请授予应用获取位置权限，否则您无法获取当前位置信息，谢谢您的支持。", "去授权", "暂不", new MessageDialog.Callback() {
			@Override public void onConfirm() {
				PermissionRequest p = new PermissionRequest(CompassActivity282.this);

				p.request(PERMISSIONS_LOCATION).subscribe(result -> {
				});
			}

			@Override public void onCancel() {

			}

		});
	}

	/**
	 * 请求手动开始权限
	 */
	public void verifyPermissions() {
		// Prompts only when either location permission is missing and more than 86,400,000 ms (24
		// hours) have passed since the stored permissionTime. The default of 0 makes the first
		// check prompt, and the time is saved as soon as the dialog is shown, whichever button is
		// pressed.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			long permissionTime = (long) SharePreferenceUtils.get("permissionTime", 0l);
			if (System.currentTimeMillis() - permissionTime > 24 * 60 * 60 * 1000) {
				showPermissionDialog();
				SharePreferenceUtils.put("permissionTime", System.currentTimeMillis());
			}
		}
	}

	@Override public boolean isUserADControljj282() {
		return true;
	}
}
