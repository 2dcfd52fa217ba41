/*
 * Shows a compass screen that combines device sensors with a map. Accelerometer and magnetometer
 * readings are low-pass filtered into mGravity and mGeomagnetic. They are then turned into an
 * azimuth in degrees and pushed to the compass view, while raw field strength and pressure changes
 * are tracked alongside. The map is set up in initViewjj282; once it reports loaded,
 * verifyPermissions checks location access, and only then does initMapSdk start a location client
 * whose fix showLocation draws as a single marker. onResume and onPause register and release the
 * sensors, the location client and the map's location layer as a pair, and the map view's own
 * lifecycle calls are forwarded by hand.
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
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.mylhyl.circledialog.CircleDialog;
import lib.permission.core.Permission;
import lib.permission.core.PermissionRequest;
import sdk.ad.core.config.UrlChecker;

import com.baidu.lbsapi.BMapManager;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.braleto.sdjj282.BaseActivity;
import com.braleto.sdjj282.MyOApplication;
import com.braleto.sdjj282.databinding.ActivityCompassLpBinding;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.constants.FeatureEnum;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.braleto.sdjj282.net.util.SharePreferenceUtils;
import com.zalroro.siweisjdt.R;

public class LPActivity282 extends BaseActivity<ActivityCompassLpBinding> implements BaiduMap.OnMapLoadedCallback {

    /**
     * Both entries are checked in verifyPermissions; location starts at once only when both are
     * already granted, otherwise it waits for the request result.
     */
    private static final String[] PERMISSIONS_LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Obtained from the map view in initViewjj282; initMapSdk and showLocation rely on it being
     * set by then.
     */
    private BaiduMap baiduMap;
    private final int REQUEST_GAP_CODE = 2002;
    /**
     * Replaced on each initMapSdk call and null until location access is confirmed, which is why
     * onResume, onPause and onDestroy check it first.
     */
    private LocationClient mLocClient;
    private BMapManager mBMapManager = null;

    private SensorManager mSensorManager;

    /**
     * Filtered gravity and geomagnetic vectors start at zero and are shared by every sensor event;
     * the orientation step reads both on each event, whichever sensor fired.
     */
    private float[] mGravity = new float[3];
    private float[] mGeomagnetic = new float[3];

    /**
     * 3x3 matrices in the 9-element form that SensorManager.getRotationMatrix fills and
     * getOrientation reads.
     */
    private float[] rotationMatrix = new float[9];
    private float[] inclinationMatrix = new float[9];

    /**
     * A value of 0 means no pressure reading yet, so the first reading is always stored.
     */
    private float lastAirPressure;
    private float azimuthFix;
    private float azimuth;
    private float lastDegree;

    private void initSensorManager() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Accelerometer and magnetometer use the game rate so the needle moves smoothly, and pressure
     * uses the slower normal rate. One listener receives all three and tells them apart by sensor
     * type. Nothing is registered until initSensorManager has run.
     */
    private void registerSensor() {
        if (mSensorManager != null) {
            Sensor accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            mSensorManager.registerListener(mSensorEventListener, accelerometer, SensorManager.SENSOR_DELAY_GAME);
            Sensor magnetic = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
            mSensorManager.registerListener(mSensorEventListener, magnetic, SensorManager.SENSOR_DELAY_GAME);

            // On a device without a barometer getDefaultSensor returns null, and registerListener
            // then returns false without registering anything for pressure.
            Sensor pressureSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
            mSensorManager.registerListener(mSensorEventListener, pressureSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * One call removes the listener from all three sensors.
     */
    private void unregisterSensor() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
        }
    }

    private final SensorEventListener mSensorEventListener = new SensorEventListener() {

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void onSensorChanged(SensorEvent event) {
            // A pressure change that rounds to 0.00 at two decimals returns before the orientation
            // step. For example, going from 1013.251 to 1013.249 gives 0.002, which rounds to
            // 0.00, so lastAirPressure keeps 1013.251.
            if (event.sensor.getType() == Sensor.TYPE_PRESSURE) {
                float pressure = event.values[0];
                if (lastAirPressure != 0) {
                    if (Math.abs(PublicUtil.round(lastAirPressure - pressure, 2)) == 0) {
                        return;
                    }
                }
                lastAirPressure = pressure;
            }

            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // Each event moves the filtered value 3% toward the new reading, smoothing jitter
                // at the cost of lag. Starting from 0 with a steady 9.81 reading, the first event
                // gives 0.97*0 + 0.03*9.81 ≈ 0.29, and it takes about 76 events to pass 90% of the
                // reading.
                final float alpha = 0.97F;
                mGravity[0] = alpha * mGravity[0] + (1 - alpha) * event.values[0];
                mGravity[1] = alpha * mGravity[1] + (1 - alpha) * event.values[1];
                mGravity[2] = alpha * mGravity[2] + (1 - alpha) * event.values[2];

            }
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                // Same 3% filter as the accelerometer branch, applied to the geomagnetic vector.
                final float alpha = 0.97F;
                mGeomagnetic[0] = alpha * mGeomagnetic[0] + (1 - alpha) * event.values[0];
                mGeomagnetic[1] = alpha * mGeomagnetic[1] + (1 - alpha) * event.values[1];
                mGeomagnetic[2] = alpha * mGeomagnetic[2] + (1 - alpha) * event.values[2];

                // Strength is the length of the raw, unfiltered vector, so the label reacts at
                // once; a reading of (30, 0, 40) gives sqrt(900 + 1600) = 50.0 uT.
                double value = Math.sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2]);
                viewBinding.tvMagnetic.setText("磁场强度: " + PublicUtil.round(value, 1) + "uT");

            }

            // Runs for every event type, including pressure, using the latest filtered vectors.
            // When they cannot give an orientation, for instance while filtered gravity is still
            // near zero right after start, it returns false and the compass is left unchanged.
            boolean success = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, mGravity, mGeomagnetic);
            if (success) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(rotationMatrix, orientation);
                // orientation[0] is the azimuth in radians from -π to π, so toDegrees gives -180
                // to 180.
                azimuth = (float) Math.toDegrees(orientation[0]);
                // Adding 360 before the modulo maps negative angles into 0 to 360. An azimuth of
                // -90 with azimuthFix 0 becomes (-90 + 0 + 360) % 360 = 270, while 90 becomes 450
                // % 360 = 90.
                azimuth = (azimuth + azimuthFix + 360) % 360;
                viewBinding.compassView.setDegree(azimuth);

                double degree = viewBinding.compassView.getDegree();
                if (22.5 >= degree || degree >= 337.5) {

                } else if (22.5 < degree && degree <= 67.5) {

                } else if (67.5 < degree && degree <= 112.5) {

                } else if (112.5 < degree && degree <= 157.5) {

                } else if (157.5 < degree && degree <= 202.5) {

                } else if (202.5 < degree && degree <= 247.5) {

                } else if (247.5 < degree && degree <= 292.5) {

                } else if (292.5 < degree && degree < 337.5) {

                } else if (degree == 337.5) {

                }
            }
        }
    };

    /**
     * Prepares the sensor manager and the map, but starts nothing: sensors begin in onResume, and
     * location begins only after the map reports loaded through the callback set here. The
     * built-in zoom buttons are hidden and the map's own compass is turned on.
     */
    @Override
    public void initViewjj282() {
        setTitle("罗盘");
        initSensorManager();
        baiduMap = viewBinding.mapView.getMap();
        viewBinding.mapView.showZoomControls(false);
        UiSettings uiSetting = baiduMap.getUiSettings();
        uiSetting.setCompassEnabled(true);
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The label is filled only when UrlChecker has a non-empty base URL; otherwise the
        // layout's text stays.
        if (!TextUtils.isEmpty(UrlChecker.getBaseUrl())) {
            viewBinding.tvBaseUrl.setText(UrlChecker.getBaseUrl());
        }
    }

    /**
     * Picks the northern or southern label from the sign alone; a latitude of exactly 0 gives an
     * empty string.
     */
    private String getLatitudeName(double latitude) {
        if (latitude > 0.00) {
            return "北纬坐标";
        } else if (latitude < 0.00) {
            return "南纬坐标";
        } else {
            return "";
        }
    }

    /**
     * Same sign rule as getLatitudeName, for east and west.
     */
    private String getLongitudeName(double longitude) {
        if (longitude > 0.00) {
            return "东经坐标";
        } else if (longitude < 0.00) {
            return "西经坐标";
        } else {
            return "";
        }
    }

    /**
     * Only onMapStatusChangeFinish acts; the other callbacks are empty.
     */
    public BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus status) {
            LogUtils.d("map.zoom = " + status.zoom);
            // A zoom of exactly 17.0 is allowed. Beyond it, when payment is needed and MAP_VR is
            // not usable, the map animates back to 15 and the VIP dialog opens. That animation
            // ends another status change at 15, which does not pass the check again.
            if (status.zoom > 17.0f) {
                try {
                    if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15.0f));//设置定位的缩放程度
                        showScaleVipDialog();
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }


    };

    /**
     * Restarts what onPause stopped. The location client is restarted only if it exists and is
     * stopped, so each resume after an accepted fix asks for a fresh position, because
     * showLocation stops the client after it.
     */
    @Override
    public void onResume() {
        super.onResume();
        registerSensor();
        if (mLocClient != null && !mLocClient.isStarted()) {
            mLocClient.start();
        }
        // 开启定位图层
        if (baiduMap != null)
            baiduMap.setMyLocationEnabled(true);
        //请求广告
        adControl.showBannerAd(viewBinding.adContainer, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The map manager is initialised before super.onCreate. The map view's onCreate, with the
        // saved state, follows it, matching the hand-forwarded onSaveInstanceState and onDestroy
        // calls.
        initEngineManager(getApplicationContext());
        super.onCreate(savedInstanceState);
        viewBinding.mapView.onCreate(this, savedInstanceState);
    }


    /**
     * Releases sensors, location updates and the location layer, mirroring onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        unregisterSensor();

        if (mLocClient != null && mLocClient.isStarted())
            mLocClient.stop();
        // 关闭定位图层
        if (baiduMap != null)
            baiduMap.setMyLocationEnabled(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    /**
     * The manager is created once per activity, but init runs on every call; a false result only
     * shows a long toast, and the error callback does nothing.
     */
    public void initEngineManager(Context context) {
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }
        if (!mBMapManager.init(iError -> {
        })) {
            Toast.makeText(MyOApplication.getInstance().getApplicationContext(),
                    "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 初始化地图、开始定位
     */
    public void initMapSdk() {
        // Stopping any earlier client first lets this run again, for example after a later
        // permission grant, without leaving two clients running.
        if (mLocClient != null) mLocClient.stop();
        try {
            // If construction throws, the method returns and mLocClient keeps its previous value,
            // stopped or null.
            mLocClient = new LocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        //GPS优先
        option.setOpenGps(true);
        // Requests a fix every 10000 ms; the client keeps scanning only until showLocation accepts
        // a fix and stops it.
        option.setScanSpan(10000);
        option.setIsNeedAltitude(true);
        ////可选，设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(true);
        ////可选，设置是否开启定位描述，默认开启，该描述将确保在网络定位（LocationMode.Hight_Accuracy）和低功耗定位（LocationMode.Battery_Saving）模式下会提供
        option.setIsNeedLocationDescribe(true);
        option.setLocationNotify(true);
        option.setNeedDeviceDirect(true);

        // The listener and options are set before start so the first fix already uses them.
        mLocClient.registerLocationListener(bdAbstractLocationListener);
        mLocClient.setLocOption(option);

        // Normal mode does not make the map follow the location; true turns on direction display
        // and null keeps the default marker icon.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);

        baiduMap.setMyLocationConfiguration(config);//设置定位图层的配置。
        mLocClient.start();

    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_compass_lp;
    }


    public void verifyPermissions() {
        // only becomes true in onPermissionResult after a refusal that asks for a rationale; from
        // then on the user sees an explanation dialog first instead of the system prompt.
        boolean only = (boolean) SharePreferenceUtils.get("only", false);

        // Below Android 6.0 permissions are granted at install time, so location starts right
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check if we have location permission
            if (ContextCompat.checkSelfPermission(this, PERMISSIONS_LOCATION[0]) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, PERMISSIONS_LOCATION[1]) != PackageManager.PERMISSION_GRANTED) {

                if (!only) {
                    // We don't have permission so prompt the user
                    requestPermission();
                } else {
                    CircleDialog.Builder builder = new CircleDialog.Builder();
                    builder.setTitle("权限申请");
                    builder.setWidth(0.8f);
                    builder.configDialog(params -> params.cancelable = true);
                    builder.setMaxHeight(0.5f);
                    builder.setText("请授予应用位置权限，否则您无法正常使用部分功能");
                    builder.setNegative("暂不", null);
                    // The positive button sends the system request again; the negative button has
                    // no listener, and the dialog can also be cancelled.
                    builder.setPositive("授权", view -> onAuthorizeClick(view));
                    builder.show(getSupportFragmentManager());
                }
            } else {
                initMapSdk();
            }
        } else {
            initMapSdk();
        }
    }

    private void requestPermission() {
        // Each result reaches onPermissionResult through the subscription, and a grant starts
        // location.
        new PermissionRequest(this)
                .requestEach(PERMISSIONS_LOCATION)
                .subscribe((result) -> onPermissionResult(result));
    }

    private boolean onAuthorizeClick(View view) {
        requestPermission();
        return true;
    }

    private void onPermissionResult(Permission result) throws Exception {
        if (result.granted) {
            initMapSdk();
        } else {
            // Only a refusal that asks for a rationale is remembered; a plain refusal asks again next
            // time.
            if (result.shouldShowRequestPermissionRationale)
                SharePreferenceUtils.put("only", true);
        }
    }

    /**
     * Null fixes are ignored, and unusable ones leave the map untouched and store
     * location_permission as false. A valid fix stores true, centres the map on it with a single
     * marker and stops the client.
     */
    private void showLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        double longitude = location.getLongitude();
        double latitude = location.getLatitude();
        // A coordinate of exactly 0 or Double.MIN_VALUE counts as no fix; the client is not
        // stopped, so a later scan can still deliver one.
        if (latitude == 0.00 || longitude == 0.00 || latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE) {
            SharePreferenceUtils.put("location_permission", false);
            return;
        }
        SharePreferenceUtils.put("location_permission", true);

        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(location.getLatitude(), location.getLongitude()));
        // Only the first accepted fix sets zoom 15; later fixes set only the target.
        if (isFirstLocation) {
            builder.zoom(15.0f);
            isFirstLocation = false;
        }
        LatLng point = new LatLng(latitude, longitude);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_marker);
        //构建MarkerOption，用于在地图上
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
        // The earlier fix's marker is removed, so only the latest position is marked.
        baiduMap.clear();
        //在地图上添加Marker，并显示
        baiduMap.addOverlay(option);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        //取消定位
        mLocClient.stop();
    }

    /**
     * Cleared by the first accepted fix and never reset, so the zoom is applied once per activity
     * instance.
     */
    private boolean isFirstLocation = true;

    // 定位SDK监听函数
    private BDAbstractLocationListener bdAbstractLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            showLocation(bdLocation);
        }
    };

    @Override
    public boolean isUserADControljj282() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The location listener is removed after super.onDestroy, and the map view is destroyed last,
     * matching the hand-forwarded onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(bdAbstractLocationListener);
        }
        viewBinding.mapView.onDestroy();
    }

    @Override
    public void onMapLoaded() {
        // Index 1 is the map view's second child; it is hidden only when it is an ImageView or
        // ZoomControls, and any other view there stays visible.
        View child = viewBinding.mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // Permission checks and location start wait for the map to finish loading, so baiduMap is
        // ready when initMapSdk configures its location layer.
        verifyPermissions();
    }
}
