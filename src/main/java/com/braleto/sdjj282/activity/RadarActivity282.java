/*
 * Runs a GPS radar screen that shows the compass heading, the satellites in view and the current
 * latitude, longitude and accuracy. onResume starts the compass and satellite-status listeners,
 * then restarts the location client or runs the permission and GPS checks, which end in
 * initMapSdk; onPause stops these again. Satellite updates come from a GnssStatus.Callback from
 * API 24 on, or from the legacy GpsStatus listener below it. Both fill the shared satelliteList
 * and the two counters. Each compass update passes that list to radarView together with the
 * heading.
 */
package com.braleto.sdjj282.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import lib.permission.core.PermissionRequest;
import common.ui.widget.dialog.MessageDialog;
import lib.app.core.util.OrientationListener;
import lib.app.common.util.LocationUtil;
import com.braleto.sdjj282.wiget.PermissionUtil;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.braleto.sdjj282.BaseActivity;
import com.braleto.sdjj282.bean.SatelliteInfo;
import com.braleto.sdjj282.databinding.ActivityRadarBinding;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.braleto.sdjj282.net.util.SharePreferenceUtils;
import com.zalroro.siweisjdt.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * @Desc：卫星雷达
 */
public class RadarActivity282 extends BaseActivity<ActivityRadarBinding> {

    //声明 LocationManager 位置服务
    private LocationManager locationManager;

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_radar;
    }

    /** 打开系统定位设置页的请求码 */
    private final int REQUEST_GAP_CODE = 2002;

    /**
     * Created lazily and kept, so that unregisterGnssStatusCallback removes the same instance that
     * was registered.
     */
    private SatelliteCallback satelliteCallback;

    private OrientationListener compassUtil;

    /**
     * The last heading sent to the radar; 0 means none yet, so the first reading always passes the
     * filter in setCompassData.
     */
    private float lastDegree;

    /**
     * Cleared and rebuilt on every satellite status event; it is only redrawn when a compass
     * update calls setCompassData, so the radar picks up new satellites on the next heading
     * change.
     */
    private List<SatelliteInfo> satelliteList = new ArrayList<>();

    /**
     * Satellites in the latest status event; radarCalibrationSum counts those used in the fix, and
     * the pair is shown as "used/total".
     */
    private int radarSum;
    private int radarCalibrationSum;
    // 是否仍在请求定位
    private boolean isRequest = true;
    private float[] accelerometerValues = new float[3];
    private float[] magneticFieldValues = new float[3];
    /**
     * Becomes true after the first denial, so the jump to app settings in showPermissionDialog
     * happens from the second denial on.
     */
    private boolean isUserRejectPermission = false;


    @Override
    public void initViewjj282() {
        super.initViewjj282();
        setTitle("GPS雷达");
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // The satellite-type legend needs constellation types, which only the GnssStatus path (API
        // 24+) supplies; the legacy path only knows elevation and azimuth.
        viewBinding.satelliteTypeLayout.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? View.VISIBLE : View.GONE);
        viewBinding.radarView.setHaveSatelliteType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
        //初始化传感器管理器
        initSensorManager();

    }

    /**
     * 初始化GPS
     */
    private void initLocation() {
        // Goes through initMapSdk, which stops any earlier client before creating a new one.
        initMapSdk();

    }

    /**
     * 初始化传感器管理器
     */
    private void initSensorManager() {
        compassUtil = new OrientationListener(this);
        // Readings go through handleCompassDegree, which posts them with runOnUiThread so the
        // views are updated on the UI thread.
        compassUtil.setOnOrientationListener(getCompassListener());
    }

    private static final String[] PERMISSIONS_LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private OrientationListener.OnOrientationListener getCompassListener() {
        return new OrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float degree) {
                handleCompassDegree(degree);
            }
        };
    }

    private void handleCompassDegree(final float degree) {
        runOnUiThread(new Runnable() {
            public void run() {
                updateCompass(degree);
            }
        });
    }


    private void handleGpsStatus(int event) {
        // The legacy status read needs both location permissions; without them the event is
        // dropped.
        if (!PermissionUtil.isAccredit(this, Manifest.permission.ACCESS_COARSE_LOCATION) || !PermissionUtil.isAccredit(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return;
        }

        GpsStatus gpsStatus;
        LocationManager manager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // Check the GPS status
        gpsStatus = manager.getGpsStatus(null);
        manager.getProviders(true);
        updateGpsStatus(event, gpsStatus);
        // For events other than satellite status, updateGpsStatus leaves the counters alone and
        // the previous text is written again.
        viewBinding.tvSatelliteCount.setText(radarCalibrationSum + "/" + radarSum);
    }

    /**
     * 更新指南针转向：
     *
     * @param degree 指南针转到的角度
     */
    private void updateCompass(final float degree) {
        setCompassData(degree);
    }

    /**
     * 弹出提示框请求开启手机GPS
     */
    private void openGPS() {
        // With GPS off, confirming opens the system location settings; the result comes back to
        // onActivityResult under REQUEST_GAP_CODE, which checks again. Cancel does nothing.
        if (!PermissionUtil.isOpenGPS(this)) {
            showAlertDialog("提示", "您的GPS未打开，不能进行定位，请打开GPS", "打开", "暂不", new MessageDialog.Callback() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, REQUEST_GAP_CODE);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            initLocation();
        }

    }

    /**
     * This is the legacy listener used below API 24.
     */
    private final GpsStatus.Listener statusListener = new GpsStatus.Listener() {

        // called when the GPS status changes
        public void onGpsStatusChanged(int event) {
            handleGpsStatus(event);
        }

    };

    @SuppressLint("MissingPermission")
    private void registerGnssStatusCallback() {
        // locationManager is only set in initViewjj282.
        if (null == locationManager) {
            return;
        }
        if (PermissionUtil.isAccredit(this, Manifest.permission.ACCESS_COARSE_LOCATION) && PermissionUtil.isAccredit(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // From API 24 the GnssStatus callback is used; below it, the legacy listener.
            // registerGpsStatusListener also adds the legacy listener below API 24 from onResume.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (null == satelliteCallback) {
                    satelliteCallback = new SatelliteCallback();
                }
                locationManager.registerGnssStatusCallback(satelliteCallback);
            } else {
                locationManager.addGpsStatusListener(statusListener);
            }
        }
    }

    /**
     * The legacy listener, below N only: from N on registerGnssStatusCallback has added the
     * GnssStatus callback, and apps targeting S or later may not use the GpsStatus APIs.
     */
    @SuppressLint("MissingPermission")
    private void registerGpsStatusListener() {
        // Only the legacy path below API 24 uses this; from API 24 on it returns at once.
        if (locationManager == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return;
        }
        if (PublicUtil.isAccredit(this, Manifest.permission.ACCESS_COARSE_LOCATION) && PublicUtil.isAccredit(this,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationManager.addGpsStatusListener(statusListener);
        } else {
            // Without the permissions, the legacy path only shows a toast and registers nothing.
            Toast.makeText(this, "请打开定位使用权限，否则无法使用功能", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 注册相关用到的传感器
     */
    private void registerListener() {
        if (compassUtil != null) {
            // Starting the compass here and stopping it in unregisterListener ties compass updates
            // to the resumed state.
            compassUtil.start();
        }
        registerGnssStatusCallback();
    }

    /**
     * 移除GPS状态监听器
     */
    private void removeGpsStatusListener() {
        // onPause and onDestroy both call this. Removing a listener that is not registered has no
        // effect here; from N on none was added.
        if (locationManager == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return;
        }
        locationManager.removeGpsStatusListener(statusListener);
    }

    /**
     * 更新指南针的朝向
     *
     * @param degree
     */
    private void setCompassData(float degree) {
        // Skips headings that round to the same whole degree as the last one. E.g. last 120.3, new
        // 120.6: round(-0.3) = 0, so it is skipped. With 120.9: round(-0.6) = -1, so the radar
        // updates.
        if ((this.lastDegree != 0.0f) && (Math.abs(Math.round(this.lastDegree - degree)) == 0)) {
            return;
        }
        this.lastDegree = degree;
        // Redraws the radar with the new heading and the satellites from the latest status event.
        viewBinding.radarView.setData(degree, satelliteList);
        String direction = LocationUtil.getDirectionText(degree);
        viewBinding.tvDirection.setText(direction + " ");
        // Rounded to a whole degree, e.g. 120.6 shows "121°".
        viewBinding.tvDegree.setText(Math.round(degree) + "°");
    }

    private BDAbstractLocationListener bdAbstractLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            showLocation(location);
        }
    };

    private void showLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        // A zero or Double.MIN_VALUE coordinate counts as no fix. The stored flag records whether
        // the last report had a real position.
        if (latitude == 0 || longitude == 0 || latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE) {
            SharePreferenceUtils.put("location_permission", false);
        } else {
            SharePreferenceUtils.put("location_permission", true);
            isRequest = false;
            // "#.000000" always gives six decimals and drops a lone leading zero, e.g. 39.9
            // becomes "39.900000" and 0.5 becomes ".500000".
            final DecimalFormat decimalFormat = new DecimalFormat("#.000000");
            //保留小数点后六位
            viewBinding.tvLatitude.setText(decimalFormat.format(latitude));
            viewBinding.tvLongitude.setText(decimalFormat.format(longitude));
            // The SDK's accuracy radius, rounded to whole meters.
            viewBinding.tvAccuracy.setText(Math.round(location.getRadius()) + " M");
        }
    }

    /**
     * Uses GnssStatus.Callback, so it is only created on API 24+ in registerGnssStatusCallback.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    /**
     * 卫星变化回调，用于获取卫星数量
     */
    public class SatelliteCallback extends GnssStatus.Callback {

        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            // Counters and list are reset on each event, so every report replaces the previous one
            // and does not add to it.
            radarSum = status.getSatelliteCount();
            radarCalibrationSum = 0;
            satelliteList.clear();
            boolean isUsedFix = false;
            if (radarSum > 0) {
                for (int i = 0; i < radarSum; i++) {
                    isUsedFix = status.usedInFix(i);
                    if (isUsedFix) {
                        radarCalibrationSum++;
                    }
                    // Unlike the legacy path, this keeps ID, constellation type, signal strength
                    // and almanac/ephemeris flags, which the radar's satellite-type display relies
                    // on.
                    SatelliteInfo satelliteInfo = new SatelliteInfo(
                            status.getSvid(i), status.getConstellationType(i),
                            status.getElevationDegrees(i),
                            status.getAzimuthDegrees(i),
                            status.getCn0DbHz(i),
                            status.hasAlmanacData(i),
                            status.hasEphemerisData(i), isUsedFix);
                    satelliteList.add(satelliteInfo);
                }

            }
            Log.e("卫星个数", "卫星个数：" + radarSum);
            // The GnssStatus path updates the count text here; the legacy path does it in
            // handleGpsStatus.
            viewBinding.tvSatelliteCount.setText(radarCalibrationSum + "/" + radarSum);
        }
    }

    /**
     * 移除GNSS状态变化监听器
     */
    private void unregisterGnssStatusCallback() {
        if (null == locationManager) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.unregisterGnssStatusCallback(satelliteCallback);
        } else {
            // Below API 24, removeGpsStatusListener also removes this listener in onPause and
            // onDestroy.
            locationManager.removeGpsStatusListener(statusListener);
        }
    }

    /**
     * 移除相关注册的传感器
     */
    private void unregisterListener() {
        if (compassUtil != null) {
            compassUtil.stop();
        }
        unregisterGnssStatusCallback();
    }

    /**
     * 更新GPS的状态
     *
     * @param event
     * @param status
     */
    private void updateGpsStatus(int event, GpsStatus status) {
        // Only satellite-status events rebuild the list; start, stop and first-fix events leave it
        // as it was.
        if (event != GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            return;
        }
        int maxSatellites = status.getMaxSatellites();
        Iterator<GpsSatellite> satelliteIterator = status.getSatellites().iterator();
        satelliteList.clear();
        radarSum = 0;
        radarCalibrationSum = 0;
        int count = 0;
        // count caps the walk by the reported maximum as well as by the end of the satellite list.
        while (satelliteIterator.hasNext() && count <= maxSatellites) {
            count++;
            GpsSatellite satellite = satelliteIterator.next();
            if (satellite.usedInFix()) {
                radarCalibrationSum++;
            }
            radarSum++;
            // The legacy API gives no constellation type, so only elevation and azimuth are kept.
            SatelliteInfo satelliteInfo = new SatelliteInfo(
                    satellite.getElevation(), satellite.getAzimuth());
            satelliteList.add(satelliteInfo);
        }
        Log.e("卫星个数", "卫星个数：" + radarSum);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GAP_CODE) {
            // 如果开启了GPS定位，就开始进行定位位置
            if (PermissionUtil.isOpenGPS(this)) {
                initLocation();
            } else {
                openGPS();
            }
        }
    }

    private void verifyPermissions() {
        // With both permissions already granted, location starts at once without the GPS-enabled
        // check in openGPS.
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {

            initMapSdk();
        } else {
            // The time the dialog was last shown; the default 0 means the first visit always shows
            // it.
            long gpsPermissionTime = (long) SharePreferenceUtils.get("gps_permissionTime", 0L);
            // 24 h in milliseconds (86,400,000), so a denied user is asked at most once a day.
            long gpsPermissionInterval = 24 * 60 * 60 * 1000;

            if (System.currentTimeMillis() - gpsPermissionTime > gpsPermissionInterval) {
                showPermissionDialog();
                // Stored when the dialog is shown, whatever the user then chooses.
                SharePreferenceUtils.put("gps_permissionTime", System.currentTimeMillis());
            }
        }
    }

    private LocationClient mLocClient;

    public void initMapSdk() {
        //定位SDK
        if (mLocClient != null) mLocClient.stop();
        try {
            // If construction throws, nothing is located.
            mLocClient = new LocationClient(this);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        LocationClientOption option = new LocationClientOption();
        //设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回经纬度坐标类型为bd09ll
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        // Asks for a location report every 10,000 ms, i.e. every 10 seconds.
        option.setScanSpan(10000);
        option.setIsNeedAltitude(true);
        //设置需要地址信息
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setLocationNotify(true);
        option.setNeedDeviceDirect(true);

        mLocClient.registerLocationListener(bdAbstractLocationListener);
        mLocClient.setLocOption(option);
        mLocClient.start();
        // Satellite status also starts when location starts; from onResume it has already been
        // registered through registerListener.
        registerGnssStatusCallback();
    }
    /**
     * 显示权限申请弹框
     */
    public void showPermissionDialog() {
        showAlertDialog("权限申请", "请授予应用获取位置权限，否则您无法正常使用该功能，谢谢您的支持。", "去授权", "暂不", new MessageDialog.Callback() {
            @Override
            public void onConfirm() {
                // The subscriber receives true only when all requested location permissions are
                // granted.
                new PermissionRequest(RadarActivity282.this)
                        .request(PERMISSIONS_LOCATION)
                        .subscribe(granted -> {
                            if (granted) {
                                openGPS();
                            } else {
                                // 用户拒绝获取位置权限：
                                if (isUserRejectPermission && !ActivityCompat.shouldShowRequestPermissionRationale(RadarActivity282.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                    startAppDetailActivity(RadarActivity282.this);
                                }
                                isUserRejectPermission = true;
                            }
                        });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void startAppDetailActivity(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a Context that is not an Activity start the settings page.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // If no activity can handle the intent, the user gets a toast.
            Toast.makeText(context, "请前往系统设置页开启存储权限！", Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public boolean isUserADControljj282() {
        return true;
    }
    @Override
    public void onResume() {
        super.onResume();
        adControl.addBannerAd(viewBinding.adContainer, this);

        registerListener();
        // A client that exists but was stopped in onPause is just restarted. Otherwise (no client
        // yet, or one still running) the permission checks run. Below API 23 there are no runtime
        // permissions, so only the GPS check runs.
        if (mLocClient != null && !mLocClient.isStarted()) {
            mLocClient.start();
        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                verifyPermissions();
            } else {
                openGPS();
            }
        }

        // Below API 24 this adds the legacy listener, or shows the permission toast.
        registerGpsStatusListener();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the compass and satellite callbacks while paused; onResume registers them again.
        unregisterListener();
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.stop();
        }
        removeGpsStatusListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the legacy listener is removed here. The client's listener is unregistered below,
        // but the client itself is not stopped here.
        removeGpsStatusListener();
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(bdAbstractLocationListener);
        }
    }

    public void s234ets() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    public void s34ets() {}

    public void sldfjls() {}

}
