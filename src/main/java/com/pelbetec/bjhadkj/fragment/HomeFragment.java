/*
 * Shows a Baidu map with the user's live position and keeps the app-wide last-known location up to
 * date. On the first launch it asks for GPS and location permission; on later launches it starts
 * locating only if permission is already held. Location requests go from getLocation through an
 * optional GPS-settings detour and onActivityResult, then requestLocationPermission, then
 * startLocation. startLocation builds one LocationClient per view, whose fixes go to
 * onLocationReceived. Buttons switch map type, zoom, recenter, open search or street-view screens,
 * and zooming past 18 without the paid feature snaps the map back to 15.
 */
package com.pelbetec.bjhadkj.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.Nullable;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.pelbetec.bjhadkj.activity.SearchAddressActivity;
import com.pelbetec.bjhadkj.activity.VistaActivity;
import com.pelbetec.bjhadkj.activity.WebBaiActivity;
import com.pelbetec.bjhadkj.dialog.ConfirmDialog2;
import com.pelbetec.bjhadkj.dialog.VipPromptDialog;
import com.braleto.sdjj282.MyOApplication;
import com.pelbetec.bjhadkj.base.BaseFragment;
import com.pelbetec.bjhadkj.bean.CacheConfig;
import com.braleto.sdjj282.bean.PoiModel;
import com.pelbetec.bjhadkj.databinding.FragmentHomeBinding;
import com.pelbetec.bjhadkj.permission.PermissionUtils;
import com.pelbetec.bjhadkj.event.LocationPermissionAwardEventBus;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.constants.FeatureEnum;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.braleto.sdjj282.net.util.SharePreferenceUtils;
import com.yingyongduoduo.ad.config.AdConfig;
import com.zalroro.siweisjdt.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements View.OnClickListener {

    /**
     * Taken from the binding's MapView in initMap, so it is non-null only after initView has run;
     * the methods below use it without a null check.
     */
    private BaiduMap baiduMap;

    /**
     * Kept so the GPS-settings round trip in onActivityResult can resume the same permission
     * request with the caller's original callback.
     */
    private PermissionUtils.Callback locationCallback;

    /**
     * True until the first valid fix animates the camera; later fixes only move the location dot.
     * This is a fragment field, not a view field, so it stays false when the view is recreated.
     */
    private boolean firstLocate = true;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    /**
     * Returns true because locationPermissionAwardEventBus below relies on this fragment being
     * subscribed.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * 定位客户端，
     * 设置如何获取定位结果的处理类
     */
    private LocationClient locationClient;

    /**
     * Created lazily by showGpsDialog and reused. onDestroyView dismisses it if it is still open.
     */
    private VipPromptDialog gpsDialog;

    /**
     * Stores the callback first, so both branches and the later onActivityResult can reach it.
     */
    private void getLocation(PermissionUtils.Callback callback) {
        locationCallback = callback;
        // From API level 23 up, a disabled GPS provider shows a prompt first. If the user cancels,
        // nothing else happens and the callback is never called. Below API level 23, the code goes
        // straight to the permission request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isGpsEnabled(context)) {
            ConfirmDialog2.Builder builder = new ConfirmDialog2.Builder(context, "提示", "您的GPS未打开，某些功能不能使用，请打开GPS", "打开");
            builder.setCancelText("取消");
            builder.setCallback(new ConfirmDialog2.Callback() {
                @Override
                public void onConfirm() {
                    //启动一个Activity，让用户设置GPS，设置完返回到onActivityResult方法中
                    Intent enableGps = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(enableGps, 2002);
                }

                @Override
                public void onCancel() {

                }
            });
            builder.show(false);
        } else {
            requestLocationPermission(callback);
        }
    }

    @Override
    protected void initView() {
        initMap();
        hideZoomControls();
        // The preference defaults to TRUE, so a missing key counts as the first visit. It is set
        // to false before asking, so the prompt runs only once even if the user denies it.
        boolean firstInApp = (Boolean) SharePreferenceUtils.get("IS_FIRST_IN_MAIN", Boolean.TRUE);
        if (firstInApp) {
            SharePreferenceUtils.put("IS_FIRST_IN_MAIN", false);
            getLocation(new PermissionUtils.SimpleCallback());
        } else {
            // On later visits the code never prompts: location starts only if permission is
            // already granted.
            PermissionUtils.runIfLocationGranted(this::startLocation);
        }
    }

    /**
     * Called on the main thread for every LocationPermissionAwardEventBus, including the one
     * posted by this fragment's own startLocation. The null check in startLocation makes that
     * repeat call return at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationPermissionAwardEventBus(LocationPermissionAwardEventBus event) {
        PermissionUtils.runIfLocationGranted(this::startLocation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_SETTINGS is handled as the location-permission result. Location starts
        // only when all LOCATION_PERMISSIONS are held.
        if (requestCode == 2002) {//GPS
            // Coming back from GPS settings continues the flow only if GPS is now on. If the user
            // returned without enabling it, the request is dropped silently.
            if (isGpsEnabled(context)) {
                requestLocationPermission(locationCallback);
            }
        } else if (requestCode == PermissionUtils.REQUEST_CODE_SETTINGS) {//定位权限
            boolean granted = PermissionUtils.hasPermissions(context, PermissionUtils.LOCATION_PERMISSIONS);
            if (granted) {
                startLocation();
            }
        }
    }

    /**
     * On grant, startLocation runs before the caller's onGranted. Even so, the first fix arrives
     * later through the listener, so a callback such as moveToCurrentLocation sees the previously
     * stored position.
     */
    private void requestLocationPermission(final PermissionUtils.Callback callback) {
        PermissionUtils.request(this, PermissionUtils.LOCATION_PERMISSION_TIP, PermissionUtils.LOCATION_PERMISSIONS, new PermissionUtils.Callback() {
            @Override
            public void onGranted() {
                startLocation();
                callback.onGranted();
            }

            @Override
            public void onDenied() {
                callback.onDenied();
            }
        });
    }

    private void hideZoomControls() {
        // Treats the MapView's second child as the SDK's built-in zoom widget and hides it only if
        // it really is an ImageView or ZoomControls, so a different layout order leaves other
        // views untouched.
        View zoom = binding.map.getChildAt(1);
        if (zoom != null && (zoom instanceof ImageView || zoom instanceof ZoomControls)) {
            zoom.setVisibility(View.INVISIBLE);
        }
        binding.map.showZoomControls(false);
    }

    private void onLocationReceived(BDLocation location) {
        if (location == null) {
            return;
        }
        // A coordinate of exactly 0.0 or Double.MIN_VALUE on either axis counts as no fix. The
        // method shows a toast and returns before any shared state or the map is touched.
        if (location.getLatitude() == 0.0 || location.getLongitude() == 0.0 ||
                location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == Double.MIN_VALUE) {
            Toast.makeText(rootView.getContext(), "无法获取到位置信息，请检查网络或定位是否打开", Toast.LENGTH_SHORT).show();
            return;
        }
        // Writes the fix into the application-wide PoiModel and into CacheConfig.
        // moveToCurrentLocation and other screens read the position from these.
        MyOApplication.getInstance().getPoiModel().setLongitude(location.getLongitude());
        MyOApplication.getInstance().getPoiModel().setLatitude(location.getLatitude());
        MyOApplication.getInstance().getPoiModel().setName("我的位置");
        MyOApplication.getInstance().getPoiModel().setCity(location.getCity());
        MyOApplication.getInstance().getPoiModel().setAddress(location.getAddrStr());
        CacheConfig.setCity(location.getCity());
        CacheConfig.setLatitude(location.getLatitude());
        CacheConfig.setLongitude(location.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(location.getLatitude(), location.getLongitude()));
        builder.zoom(14);
        MyLocationData locationData = new MyLocationData.Builder()
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .accuracy(location.getRadius()).build();
        // Updates the dot on every fix, which is once a minute per the scan span set in
        // startLocation. The accuracy circle's radius comes from the fix.
        baiduMap.setMyLocationData(locationData);
        if (firstLocate) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            firstLocate = false;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // INVISIBLE rather than GONE keeps the search card's space in the layout when payment is
        // not required.
        binding.searchCard.setVisibility(CacheUtils.isNeedPay() ? View.VISIBLE : View.INVISIBLE);
        binding.mapTypeButton.setOnClickListener(this);
        binding.zoomInButton.setOnClickListener(this);
        binding.zoomOutButton.setOnClickListener(this);
        binding.locationButton.setOnClickListener(this);
        binding.searchCard.setOnClickListener(this);

        // Whether button1 is shown depends on AdConfig, but its click listener is set either way.
        if (AdConfig.isShowVistaButton()) {
            binding.button1.setVisibility(View.VISIBLE);
        } else {
            binding.button1.setVisibility(View.GONE);
        }
        binding.button1.setOnClickListener(this);
        binding.button2.setOnClickListener(this);
        binding.button3.setOnClickListener(this);
    }

    private void initMap() {
        // The MAP_NO text is read from the activity's manifest metadata and is visible only when
        // AdConfig enables it.
        boolean showMapNo = AdConfig.isShowMapNo();
        binding.mapGaodeNoText.setVisibility(showMapNo ? View.VISIBLE : View.GONE);
        String mapNo = PublicUtil.metadata(requireActivity(), "MAP_NO");
        binding.mapGaodeNoText.setText(mapNo);
        baiduMap = binding.map.getMap();
        // My-location must be enabled here for setMyLocationData in onLocationReceived to draw the
        // dot.
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setIndoorEnable(false);
        // mapStatusListener is a field initializer, so it already exists when initMap runs during
        // initView.
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
        baiduMap.setOnMarkerClickListener(this::onMarkerClick);
    }

    /**
     * Only onMapStatusChangeFinish does anything; the other callbacks are required by the
     * interface.
     */
    BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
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
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            LogUtils.d("map.zoom = " + mapStatus.zoom);
            // Example: the user pinches to zoom 19. Payment is required and MAP_VR is unavailable,
            // so the map animates back to 15 and the VIP prompt opens. At zoom 18 or below,
            // nothing happens.
            if (mapStatus.zoom > 18) {
                try {
                    if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));
                        showGpsDialog();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Markers without a title are ignored. A titled marker opens its "url" extra if there is one,
     * otherwise a page for its coordinates. Returning true consumes the click in every case.
     */
    private boolean onMarkerClick(Marker marker) {
        if (!TextUtils.isEmpty(marker.getTitle())) {
            String url = marker.getExtraInfo().getString("url");
            if (!TextUtils.isEmpty(url)) {
                WebBaiActivity.startByUrl(context, url, marker.getTitle());
            } else {
                WebBaiActivity.startByCoordinatesWithTitle(context, marker.getPosition().latitude, marker.getPosition().longitude, marker.getTitle());
            }
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivMapType:
                // Steps the type down by one. From type 1 (normal, per setMapType's doc) the
                // result 0 is not positive, so satellite is chosen. Any higher type simply
                // decreases.
                int mapType = baiduMap.getMapType();
                int newType = mapType - 1;
                setMapType(newType > 0 ? newType : BaiduMap.MAP_TYPE_SATELLITE);
                break;
            case R.id.ivZoomIn:
                zoomInMap();
                break;
            case R.id.ivZoomOut:
                zoomOutMap();
                break;
            case R.id.btn_location:
                // Recentering needs both GPS and permission. The pan happens only if permission is
                // granted in this flow.
                getLocation(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        super.onGranted();
                        moveToCurrentLocation();
                    }
                });
                break;
            case R.id.search:
                // Search opens only after location permission is granted, so the search screen can
                // rely on a running location client.
                getLocation(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        super.onGranted();
                        startActivity(new Intent(context, SearchAddressActivity.class));
                    }
                });
                break;
            case R.id.button1:
                // The three buttons open the same activity and differ only in the index passed: 0,
                // 1 or 2.
                VistaActivity.startActivity(context, 0);
                break;
            case R.id.button2:
                VistaActivity.startActivity(context, 1);
                break;
            case R.id.button3:
                VistaActivity.startActivity(context, 2);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The location client is stopped before the map view is destroyed, so no further fixes
        // call setMyLocationData on a destroyed map; a new view starts a new client.
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
        // Turned off before binding.map.onDestroy(), so the map is no longer asked to draw the dot
        // while it is being torn down.
        baiduMap.setMyLocationEnabled(false);
        binding.map.onDestroy();
        if (gpsDialog != null && gpsDialog.isShowing()) {
            gpsDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Forwards lifecycle calls to the MapView, which needs them to pause and resume its
        // rendering.
        binding.map.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        binding.map.onResume();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the same bundle after the fragment's state.
        binding.map.onSaveInstanceState(outState);
    }

    public static boolean isGpsEnabled(Context context) {
        // Checks only the GPS provider. Network-based location being on does not count.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // This guard makes repeated calls harmless: the client is built, configured and started
        // only once per view. The event posted at the end reaches this fragment's own subscriber,
        // which calls startLocation again, and this check is what stops it there.
        if (locationClient != null) {
            return;
        }
        // The privacy flag is set before the client is constructed, so the client is created with
        // agreement already given.
        LocationClient.setAgreePrivacy(true);
        try {
            locationClient = new LocationClient(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // High-accuracy mode with GPS allowed and BD09 coordinates (bd09ll). The 60,000 ms scan
        // span gives one fix per minute, each with address, altitude and direction.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll"); //设置返回值的坐标类型。百度加密
        option.setOpenGps(true);//设置是否使用gps
        option.setScanSpan(1000 * 60);//定位间隔时间
        option.setIsNeedAltitude(true);//获取高度
        option.setIsNeedAddress(true);//获取详细的地址信息
        option.setLocationNotify(true);//设置gps有效时是否输出GPS结果
        option.setNeedDeviceDirect(true);//设置是否返回手机的方向
        locationClient.setLocOption(option);
        // 注册监听函数
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                LogUtils.d("HomeFragment", bdLocation.getAddress().address + "");
                onLocationReceived(bdLocation);
            }
        });
        // NORMAL mode leaves the camera alone, and true enables the direction arrow on the custom
        // icon. The same colour value is passed for both the accuracy circle's fill and its
        // stroke.
        MyLocationConfiguration configuration = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,
                true,
                BitmapDescriptorFactory.fromResource(R.drawable.location_icon),
                0x593656ff,
                0x593656ff);
        baiduMap.setMyLocationConfiguration(configuration);//设置自定以定位图标
        locationClient.start();
        // Posted only after the client has started, so any other subscriber can rely on location
        // being active.
        EventBus.getDefault().post(new LocationPermissionAwardEventBus());
    }

    /**
     * 移动到当前位置
     */
    public void moveToCurrentLocation() {
        // Uses the last position stored by onLocationReceived. A latitude of 0 means nothing has
        // been stored yet, so the map does not move.
        PoiModel poiInfo = MyOApplication.getInstance().getPoiModel();
        if (poiInfo != null) {
            if (poiInfo.getLatitude() != 0) {
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(new LatLng(MyOApplication.getInstance().getPoiModel().getLatitude(), MyOApplication.getInstance().getPoiModel().getLongitude()));
                builder.zoom(14);
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }
    }

    /**
     * 设置地图类型
     *
     * @param mapType 地图类型 1-正常地图
     */
    public void setMapType(int mapType) {
        baiduMap.setMapType(mapType);
    }

    /**
     * 放大地图
     */
    public void zoomInMap() {
        // Example: with a maximum level of 21 and the map already at 21, the tap does nothing.
        // Below that, the map zooms in one level.
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    /**
     * 缩小地图
     */
    public void zoomOutMap() {
        // Mirrors zoomInMap: the map zooms out only while the current level is above the minimum.
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    private void showGpsDialog() {
        // One dialog instance per fragment. A repeat call while it is showing returns early, so
        // zoom snaps that come in quick succession don't stack dialogs.
        if (gpsDialog == null) {
            gpsDialog = new VipPromptDialog(context, 1);
        }
        if (gpsDialog.isShowing()) {
            return;
        }
        gpsDialog.show();
    }
}
