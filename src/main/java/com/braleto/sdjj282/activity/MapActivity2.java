/*
 * Shows a Baidu map centred on the device's position and routes the screen's buttons to map
 * actions or other activities. onCreate sets up the map engine manager before anything else, and
 * the map view's lifecycle is forwarded from this activity's callbacks. Once the map has loaded,
 * verifyPermissions either starts locating through initMapSdk, requests the location permissions,
 * or explains them in a dialog. Each fix reaches showLocation, which writes it into the
 * application-wide POI model, marks it on the map and moves the camera there. The isFirstLocation
 * and isRequest flags decide whether a fix is applied, and pause and resume stop and restart the
 * client.
 */
package com.braleto.sdjj282.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.mylhyl.circledialog.CircleDialog;
import com.common.core.utils.ToastUtils;
import lib.permission.core.Permission;
import lib.permission.core.PermissionRequest;
import sdk.ad.core.config.UrlChecker;
import lib.map.base.dialog.MapTypeDialog;
import lib.app.core.util.OrientationListener;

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
import com.baidu.mapapi.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;
import com.braleto.sdjj282.BaseActivity;
import com.braleto.sdjj282.MyOApplication;
import com.pelbetec.bjhadkj.event.PanoramaEvent;
import com.braleto.sdjj282.databinding.ActivityMain2Binding;
import com.braleto.sdjj282.net.AppExecutors;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.constants.FeatureEnum;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.braleto.sdjj282.net.util.SharePreferenceUtils;
import com.braleto.sdjj282.wiget.PermissionUtil;
import com.zalroro.siweisjdt.R;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own map-loaded callback, click handler for the registered views, and orientation
 * listener.
 */
public class MapActivity2  extends BaseActivity<ActivityMain2Binding> implements BaiduMap.OnMapLoadedCallback, View.OnClickListener, OrientationListener.OnOrientationListener {

    /**
     * Set from the map view in initViewjj282; the other methods use it without a null check, so
     * they depend on that having run first.
     */
    private BaiduMap baiduMap;
    /**
     * Null until initMapSdk builds one, and replaced on each later call; the lifecycle methods and
     * the my-location action check for null before using it.
     */
    private LocationClient mLocClient;
    /**
     * When true, the next valid fix is applied even after the first one; showLocation clears it
     * and the my-location action sets it again.
     */
    private boolean isRequest = true;
    /**
     * True until the first valid fix, which is also the only one that sets the zoom level.
     */
    private boolean isFirstLocation = true;
    /**
     * Created lazily in initEngineManager and reused afterwards.
     */
    private BMapManager mBMapManager = null;

    /**
     * Last map type chosen in MapTypeDialog; it is handed back to the dialog as the current
     * selection, and setMapType treats 2 and 3 specially.
     */
    private int mType = 1;
    /**
     * Rotate-gesture switch from MapTypeDialog, where 1 enables rotate gestures; it is also passed
     * back to the dialog.
     */
    private int mSwitch = 1;

    /**
     * Both coarse and fine location; the same array is used by requestPermission and by every
     * PermissionUtil request in onClick.
     */
    public static final String[] PERMISSIONS_LOCATION = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
    };

    private void onCloseClick(View v) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 111 re-runs locating whatever the resultCode is; all other codes are
        // ignored.
        switch (requestCode) {
            case 111:
                initMapAndPermission();
                break;
        }

    }

    /**
     * On a grant, locating starts. The "only" flag is stored only when the result reports
     * shouldShowRequestPermissionRationale and not granted.
     */
    private void onPermissionResult(Permission result) throws Exception {
        // A grant calls initMapSdk, which stops any client already running, so repeated grants
        // still leave a single client.
        if (result.granted) {
            initMapSdk();
        } else if (result.shouldShowRequestPermissionRationale) {
            SharePreferenceUtils.put("only", true);
        }
    }

    /**
     * Takes longitude before latitude, matching the order showLocation passes them in.
     */
    private void requestPanorama(double longitude, double latitude) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {

            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void panoramaEvent(PanoramaEvent panoramaEvent) {

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main2;
    }

    @Override
    public void initViewjj282() {
        // The status and navigation bar styling is applied only when getImmersionBar returns true.
        if (getImmersionBar()) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .transparentStatusBar()
                    .navigationBarColor(R.color.white)
                    .navigationBarDarkIcon(true)
                    .init();
        }
        // Started in onResume and stopped in onPause.
        myOrientationListener = new OrientationListener(this);
        myOrientationListener.setOnOrientationListener(this);


        viewBinding.imageVR.setOnClickListener(this);
        viewBinding.ivMapMinus.setOnClickListener(this);
        viewBinding.ivMapPlus.setOnClickListener(this);
        viewBinding.imageGuowai.setOnClickListener(this);
        viewBinding.imageGuomei.setOnClickListener(this);
        viewBinding.cardSearch.setOnClickListener(this);
        viewBinding.header.setOnClickListener(this);
        viewBinding.imageVR.setOnClickListener(this);

        // Uses INVISIBLE rather than GONE, so the view keeps its layout space while hidden.
        viewBinding.featureView.setVisibility(UrlChecker.isEnabled() ? View.VISIBLE : View.INVISIBLE);
        viewBinding.ivMapType.setOnClickListener(this);

        // The built-in zoom buttons are hidden; the plus and minus views call zoomIn and zoomOut
        // instead.
        viewBinding.mapView.showZoomControls(false);
        baiduMap = viewBinding.mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
        // Location work is deferred until this callback fires, because onMapLoaded is what calls
        // verifyPermissions.
        baiduMap.setOnMapLoadedCallback(this);


        viewBinding.cardSearch.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.INVISIBLE);

        setTitle(PublicUtil.getAppName(this));
        viewBinding.btInitMap.setOnClickListener(this);
        // Looks up a class named wxapi.WXPayEntryActivity under the package name; if the lookup
        // fails, an alert dialog is shown and setup continues.
        try {
            Class.forName(getPackageName() + ".wxapi.WXPayEntryActivity");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            new android.app.AlertDialog.Builder(this)
                    .setMessage("还未添加微信支付")
                    .create()
                    .show();
        }

        // TextUtils.isEmpty is true for both null and "", so the layout's title stays unless
        // UrlChecker supplies a non-empty one.
        if (!TextUtils.isEmpty(UrlChecker.getTitle())) {
            viewBinding.tvTitle.setText(UrlChecker.getTitle());
        }
        viewBinding.ivBack.setOnClickListener(v -> onCloseClick(v));

    }

    public BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
            // Counter-rotates the compass: a map rotation of 30 degrees turns the image to 330.
            viewBinding.imageCompass.setRotation(360f - mapStatus.rotate);
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            LogUtils.d("map.zoom = " + mapStatus.zoom);
            // Caps zoom for users who must pay and cannot use MAP_VR: finishing at zoom 18
            // animates back to 15 and shows the VIP dialog. A NumberFormatException from those
            // checks is swallowed and leaves the zoom unchanged.
            if (mapStatus.zoom > 17) {
                try {
                    if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));
                        showScaleVipDialog();
                    }
                } catch (NumberFormatException e) {
                }

            }
        }
    };

    /**
     * Positive-button handler of the permission dialog in verifyPermissions.
     */
    private boolean onAuthorizeClick(View v) {
        requestPermission();
        return true;
    }

    /**
     * Each result emitted by requestEach is passed to onPermissionResult.
     */
    private void requestPermission() {
        new PermissionRequest(this)
                .requestEach(PERMISSIONS_LOCATION)
                .subscribe(result -> onPermissionResult(result));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btInitMap:
                // When location permission is required, the permission check runs first; otherwise
                // the button is hidden and locating starts at once.
                if (CacheUtils.isNeedLocPermission()) {
                    verifyPermissions();
                } else {
                    initHomeMapAndRequestPermission();
                }
                break;
            case R.id.ivRadar:
                // The radar, panorama, my-location and map-type actions all check the location
                // service first and then ask for permission. Each runs only in onConsent, and a
                // rejection does nothing.
                if (ToastUtils.checkLocationService(this, getSupportFragmentManager())) {
                    PermissionUtil.requestFragmentPermission(
                            this,
                            PermissionUtil.locationPermissionDescribe,
                            PERMISSIONS_LOCATION,
                            new PermissionUtil.OnGrantedListener() {
                                @Override
                                public void onConsent() {
                                    startActivity(new Intent(MapActivity2.this, RadarActivity282.class));
                                }

                                @Override
                                public void onReject() {

                                }
                            });
                }

                break;
            case R.id.ivPanorama:
                if (ToastUtils.checkLocationService(this, getSupportFragmentManager())) {
                    PermissionUtil.requestFragmentPermission(
                            this,
                            PermissionUtil.locationPermissionDescribe,
                            PERMISSIONS_LOCATION,
                            new PermissionUtil.OnGrantedListener() {
                                @Override
                                public void onConsent() {
                                    // Opens street view at the POI model's coordinates, which
                                    // showLocation fills in; before any valid fix, the model still
                                    // holds whatever values it started with.
                                    BaiduStreetViewActivity.startMe(MapActivity2.this, MyOApplication.getInstance().getPoiModel().getLatitude(),
                                            MyOApplication.getInstance().getPoiModel().getLongitude());
                                }

                                @Override
                                public void onReject() {

                                }
                            });
                }
                break;
            case R.id.ivMyLocation:
                if (ToastUtils.checkLocationService(this, getSupportFragmentManager())) {
                    PermissionUtil.requestFragmentPermission(
                            this,
                            PermissionUtil.locationPermissionDescribe,
                            PERMISSIONS_LOCATION,
                            new PermissionUtil.OnGrantedListener() {
                                @Override
                                public void onConsent() {
                                    // Setting isRequest makes the restarted client's next fix
                                    // re-centre the map. The camera also moves straight to the
                                    // last stored position, and the toast reports the move before
                                    // the new fix arrives.
                                    if (mLocClient != null) {
                                        isRequest = true;
                                        mLocClient.start();
                                        MapStatus.Builder builder = new MapStatus.Builder();
                                        LatLng mapLatlng = new LatLng(MyOApplication.getInstance().getPoiModel().getLatitude(),
                                                MyOApplication.getInstance().getPoiModel().getLongitude());
                                        builder.target(mapLatlng);
                                        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                                        Toast.makeText(MapActivity2.this, "已移动到当前位置", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onReject() {

                                }
                            });
                }
                break;
            case R.id.ivMapType:
                if (ToastUtils.checkLocationService(this, getSupportFragmentManager())) {
                    PermissionUtil.requestFragmentPermission(
                            this,
                            PermissionUtil.locationPermissionDescribe,
                            PERMISSIONS_LOCATION,
                            new PermissionUtil.OnGrantedListener() {
                                @Override
                                public void onConsent() {
                                    new MapTypeDialog(MapActivity2.this, new MapTypeDialog.OnMapTypeSelectListener() {
                                        @Override
                                        public void onSelect(int type, int isSwitcher) {
                                            // type -1 signals a change to the rotate switch only;
                                            // any other value is a map type, which is stored and
                                            // applied.
                                            if (type == -1) {
                                                mSwitch = isSwitcher;
                                                baiduMap.getUiSettings().setRotateGesturesEnabled(mSwitch == 1);
                                            } else {
                                                mType = type;
                                                setMapType(mType);
                                            }
                                        }
                                    }, mType, mSwitch).show();
                                }

                                @Override
                                public void onReject() {

                                }
                            });
                }
                break;
            case R.id.ivMapPlus:
                zoomIn();
                break;
            case R.id.ivMapMinus:
                zoomOut();
                break;
            case R.id.cardSearch:
                // Opens the search screen with argument 1; the three tab buttons below open the
                // list screen on tabs 1, 2 and 3.
                MainSearchActivity282.startIntent(this, 1);
                break;
            case R.id.imageGuomei:
                MainTabListActivity282.startIntent(this, 1);
                break;
            case R.id.imageGuowai:
                MainTabListActivity282.startIntent(this, 2);
                break;
            case R.id.imageVR:
                MainTabListActivity282.startIntent(this, 3);//跳转到第三个tab，VR视频
                break;
            case R.id.header:
                Intent intent = new Intent(this, MineActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Zooms in only while below the maximum level, so a tap at the maximum does nothing; zoomOut
     * applies the same rule at the minimum.
     */
    public void zoomIn() {
        if  (baiduMap.getMaxZoomLevel()  > baiduMap.getMapStatus().zoom)
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
    }

    public void zoomOut() {
        if  (baiduMap.getMinZoomLevel()  < baiduMap.getMapStatus().zoom)
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The engine manager is set up before super.onCreate runs, and viewBinding is used only
        // after super.onCreate returns.
        initEngineManager(getApplicationContext());
        super.onCreate(savedInstanceState);

        viewBinding.mapView.onCreate(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // The map view is destroyed before the superclass teardown.
        viewBinding.mapView.onDestroy();
        super.onDestroy();
    }


    /**
     * Builds the manager once, but calls init on every invocation with an empty error listener;
     * when init returns false, a long toast reports the failure.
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

    @Override
    public void onOrientationChanged(float degrees) {

    }

    @Override
    public void onMapLoaded() {
        // Hides the map view's second child, but only when it is an ImageView or a ZoomControls;
        // then the permission check that leads to locating begins.
        View childAt = viewBinding.mapView.getChildAt(1);
        if (childAt != null && (childAt instanceof ImageView || childAt instanceof  ZoomControls)) {
            childAt.setVisibility(View.INVISIBLE);
        }
        verifyPermissions();
    }

    private OrientationListener myOrientationListener;

    public void initHomeMapAndRequestPermission() {
        // GONE removes the button from the layout, so it does not come back on this screen.
        viewBinding.btInitMap.setVisibility(View.GONE);
        initMapAndPermission();
    }

    public void initMapAndPermission() {
        initMapSdk();
    }

    /**
     * Builds a fresh LocationClient on every call. It can be reached from permission grants,
     * verifyPermissions and onActivityResult, so a call stops and replaces the previous client.
     */
    public void initMapSdk() {
        if (mLocClient != null) mLocClient.stop();
        try {
            // If construction throws, nothing is located.
            mLocClient = new LocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // With a 10000 ms scan span the client would report every 10 s, but showLocation stops it
        // after each handled fix.
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); //可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll"); //可选，默认gcj02，设置返回的定位结果坐标系
        option.setOpenGps(true); //可选，默认false,设置是否使用gps
        option.setScanSpan(10000); //可选，默认0，即仅定位一次，设置发起定位请求的间隔时间 ≥1000ms 时生效
        option.setIsNeedAltitude(true); //可选，默认false，设置定位时是否需要海拔信息，默认不需要，除基础定位版本都可用
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setLocationNotify(true);
        option.setNeedDeviceDirect(true);

        // setMapType(2) later replaces this with a FOLLOWING configuration; the other map types
        // leave it in place.
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null,
                Integer.MIN_VALUE, Integer.MIN_VALUE);
        baiduMap.setMyLocationConfiguration(myLocationConfiguration);

        mLocClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Null fixes are dropped here; showLocation checks for null again because it can
                // also be called directly.
                if (location == null) {
                    return;
                }
                MapActivity2.this.showLocation(location);
            }
        });
        mLocClient.setLocOption(option); //可选，设置定位参数
        mLocClient.start(); //启动定位SDK
    }

    private void showLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        // Only the first fix, or one requested through isRequest, is applied; any other fix just
        // stops the client at the end.
        if (isFirstLocation || isRequest) {

            // A coordinate of exactly 0 or Double.MIN_VALUE (the smallest positive double) counts
            // as no fix. Returning here skips the stop call below, so the client keeps running and
            // the next fix is tried with the flags unchanged.
            if (location.getLatitude() == 0
                    || location.getLongitude() == 0
                    || location.getLatitude() == Double.MIN_VALUE
                    || location.getLongitude() == Double.MIN_VALUE
            ) {
                Toast.makeText(this, "无法获取到位置信息，请检查定位权限或GPS定位是否打开", Toast.LENGTH_SHORT).show();
                SharePreferenceUtils.put("location_permission", false);
                return;
            }
            // The shared POI model gets the fix, and the street-view and my-location actions read
            // it from there.
            SharePreferenceUtils.put("location_permission", true);
            MyOApplication.getInstance().getPoiModel().setLongitude(location.getLongitude());
            MyOApplication.getInstance().getPoiModel().setLatitude(location.getLatitude());
            MyOApplication.getInstance().getPoiModel().setName("我的位置");
            MyOApplication.getInstance().getPoiModel().setCity(location.getCity());
            MyOApplication.getInstance().getPoiModel().setAddress(location.getAddrStr());
            // Altitude is overwritten only when neither 0 nor Double.MIN_VALUE, so an unusable
            // reading keeps the previous value.
            if (location.getAltitude() != 0 && location.getAltitude() != Double.MIN_VALUE) {
                MyOApplication.getInstance().getPoiModel().setAltitude(location.getAltitude());
            }
            MapStatus.Builder builder = new MapStatus.Builder();

            builder.target(new LatLng(location.getLatitude(), location.getLongitude()));
            // Only the first applied fix sets zoom 15; later fixes re-centre at the current zoom.
            if (isFirstLocation) {
                builder.zoom(15.0f);
                isFirstLocation = false;
            }

            LatLng marklatlng = new LatLng(location.getLatitude(), location.getLongitude());
            BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_marker);
            MarkerOptions options = new MarkerOptions().position(marklatlng).icon(bd);
            // The earlier fix's marker is removed, so only the latest position is marked.
            baiduMap.clear();
            baiduMap.addOverlay(options);

            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            // Later fixes are ignored until the my-location action sets the flag again.
            isRequest = false;


            requestPanorama(location.getLongitude(), location.getLatitude());
        }
        // Example: after onResume restarts the client with both flags false, the next fix is not
        // applied and the client stops here.
        mLocClient.stop();
    }

    @Override
    public void onResume() {
        viewBinding.mapView.onResume();
        // Restarts the client that onPause stopped; before initMapSdk has run there is no client,
        // so nothing starts.
        if (mLocClient != null && !mLocClient.isStarted()) {
            mLocClient.start();
        }
        // The my-location layer is enabled only while the activity is in the foreground and
        // switched off again in onPause.
        baiduMap.setMyLocationEnabled(true);
        myOrientationListener.start();
        super.onResume();
    }

    @Override
    public void onPause() {
        viewBinding.mapView.onPause();
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.stop();
        }
        baiduMap.setMyLocationEnabled(false);

        myOrientationListener.stop();

        super.onPause();
    }

    public void setMapType(int type) {
        // Type 2 keeps the normal map but turns on traffic and the FOLLOWING location mode. Type 3
        // shows satellite, and any other value is passed through unchanged as the map type, with
        // traffic off.
        if (type  == 2) {
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            baiduMap.setTrafficEnabled(true);
            MyLocationConfiguration configuration = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.FOLLOWING, true, null);
            baiduMap.setMyLocationConfiguration(configuration);
        }
        else {
            baiduMap.setMapType(type == 3  ? BaiduMap.MAP_TYPE_SATELLITE : type );
            baiduMap.setTrafficEnabled(false);
        }
    }


    public void verifyPermissions() {
        // Stays false until onPermissionResult sees a refusal that reports
        // shouldShowRequestPermissionRationale.
        boolean only = (boolean) SharePreferenceUtils.get("only", false);

        // Below Android M there are no runtime permissions, so locating starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否有定位权限
            int coarsePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            int finePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);

            // Missing either permission triggers the request the first time. Once "only" is
            // stored, a cancelable dialog explains instead: "not now" does nothing, and
            // "authorize" requests again.
            if (coarsePermission != PackageManager.PERMISSION_GRANTED || finePermission != PackageManager.PERMISSION_GRANTED) { //没有授权,弹窗提示，
                if (!only) {
                    requestPermission();
                } else {
                    CircleDialog.Builder dialogBuilder = new CircleDialog.Builder();
                    dialogBuilder.setTitle("权限申请");
                    dialogBuilder.setWidth(0.8f);
                    dialogBuilder.configDialog(params -> params.cancelable = true);
                    dialogBuilder.setMaxHeight(0.5f);
                    dialogBuilder.setText("请授予应用位置权限，否则您无法正常使用部分功能");
                    dialogBuilder.setNegative("暂不", null);
                    dialogBuilder.setPositive("授权", v -> onAuthorizeClick(v));
                    dialogBuilder.show(getSupportFragmentManager());
                }
            } else {
                initMapSdk();
            }

        } else {
            initMapSdk();
        }
    }
}
