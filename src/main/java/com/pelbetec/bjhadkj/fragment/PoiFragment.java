/*
 * Displays one place, passed in as a PoiModel, on a Baidu map view. initParam reads the bean from
 * the arguments. initView fills in the name and address, configures the map and starts a panorama
 * lookup on a network thread. requestPanorama posts a PanoramaEvent through EventBus, which
 * panoramaEvent receives on the main thread and, on success, turns into a clickable info window
 * that opens a web street view. The map status listener and openWebMap apply the same check on the
 * MAP_VR feature and payment. The OrientationListener is started in onResume and stopped in
 * onPause, and feeds compass azimuth into the location layer.
 */
package com.pelbetec.bjhadkj.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ZoomControls;

import androidx.annotation.Nullable;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.pelbetec.bjhadkj.activity.WebBaiActivity;
import com.pelbetec.bjhadkj.dialog.ConfirmDialog2;
import com.pelbetec.bjhadkj.dialog.VipPromptDialog;
import com.braleto.sdjj282.MyOApplication;
import com.pelbetec.bjhadkj.base.BaseFragment;
import com.braleto.sdjj282.bean.PoiModel;
import com.pelbetec.bjhadkj.databinding.FragmentPoiBinding;
import com.pelbetec.bjhadkj.event.BaseMessageEvent;
import com.pelbetec.bjhadkj.event.PanoramaEvent;
import com.braleto.sdjj282.net.AppExecutors;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.constants.FeatureEnum;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.yingyongduoduo.ad.config.AppConfig;
import com.zalroro.siweisjdt.R;

import lib.app.core.dialog.PoiDialog;
import lib.app.core.util.OrientationListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one point of interest on a Baidu map, adds a street-view entry when a panorama exists at
 * that point, and rotates the location layer with the device compass. latitude and longitude come
 * from the PoiModel argument and stay 0 when no bean was passed.
 */
public class PoiFragment extends BaseFragment<FragmentPoiBinding> implements
        OrientationListener.OnOrientationListener, View.OnClickListener {
    /**
     * Set in initData from the map view; every map operation in this class goes through it.
     */
    private BaiduMap mBaiduMap;

    private PoiModel poiBean;

    /**
     * Only the first moveToPoi call sets a zoom level; later calls from the location button keep
     * whatever zoom the user has.
     */
    private boolean firstLocate = true;

    /**
     * Copied from poiBean in initParam and used for the panorama query and the info window, while
     * the marker and moveToPoi read poiBean directly.
     */
    private double latitude, longitude;
    /**
     * Created lazily by showPayDialog and then reused; openWebMap builds its own dialog instead.
     */
    private VipPromptDialog payDialog;
    /**
     * Created in initMapSettings during initView, then started in onResume and stopped in onPause.
     */
    private OrientationListener orientationHelper;

    private void showPayDialog() {
        // Returns early while the dialog is visible, so several zoom attempts past the limit show
        // one dialog rather than stacking them.
        if (payDialog == null) {
            payDialog = new VipPromptDialog(context, 1);
        }
        if (payDialog.isShowing()) {
            return;
        }
        payDialog.show();
    }

    /**
     * 重写百度监听
     */
    BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            LogUtils.d("map.zoom = " + mapStatus.zoom);
            // Levels above 17 need the feature. For example, a pinch ending at 18.5, with payment
            // required and MAP_VR not usable, animates back to 12 and prompts. A zoom of exactly
            // 17 passes.
            if (mapStatus.zoom > 17) {
                try {
                    if (CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                        //重置缩放级别
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(12f));
                        showPayDialog();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }
    };


    private void hideZoomControls() {
        // The child at index 1 is hidden only when it is an ImageView or ZoomControls; any other
        // view at that index is left visible.
        View childAt = binding.map.getChildAt(1);
        if (null != childAt && (childAt instanceof ImageView || childAt instanceof ZoomControls)) {
            childAt.setVisibility(View.INVISIBLE);
        }
        //设置百度缩放按钮隐藏
        binding.map.showZoomControls(false);
    }

    /**
     * Run on a network thread through requestPanoramaAsync; the result reaches the UI only through
     * the EventBus post at the end.
     */
    private void requestPanorama() {
        LogUtils.d("mLnt = " + longitude + ", mLat = " + latitude);
        PanoramaRequest req = PanoramaRequest.getInstance(getContext());
        // Longitude comes first in this call, the reverse of the LatLng order used elsewhere in
        // the class.
        BaiduPanoData baiduPanoData = req.getPanoramaInfoByLatLon(longitude, latitude);
        if (baiduPanoData.hasStreetPano()) {
            LogUtils.d("有街景 = " + baiduPanoData);
        } else {
            LogUtils.d("无街景");
        }
        //发送数据变更
        BaseMessageEvent event = new PanoramaEvent();
        event.success = baiduPanoData.hasStreetPano();
        event.result = baiduPanoData.getPid();
        EventBus.getDefault().post(event);
    }

    private void moveToPoi() {
        final MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(poiBean.getLatitude(), poiBean.getLongitude()));
        // Only on the first call does the zoom become 8 for world places and 12 otherwise; later
        // builds omit zoom, so the current level is kept.
        if (firstLocate) {
            if (poiBean.isWorld()) {
                builder.zoom(8.0f);
            } else {
                builder.zoom(12.0f);
            }
            firstLocate = false;
        }
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Arguments travel in the Bundle so they survive fragment re-creation. isSearchWorld is stored
     * but never read here; the world flag used for zoom comes from PoiModel.isWorld().
     */
    public static PoiFragment newInstance(PoiModel poiBean, boolean isSearchWorld) {
        PoiFragment fragment = new PoiFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("poiBean", poiBean);
        bundle.putBoolean("isSearchWorld", isSearchWorld);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Uses the same gate as the zoom limit, but with VipPromptDialog type 0. The web view gets the
     * point whose panorama was found: the place's own Baidu (BD-09) coordinates.
     */
    private void openWebMap() {
        if (!CacheUtils.canUse(FeatureEnum.MAP_VR) && CacheUtils.isNeedPay()) {
            new VipPromptDialog(context, 0).show();
            return;
        }
        WebBaiActivity.startByCoordinates(getContext(), latitude, longitude);
    }

    private void requestPanoramaAsync() {
        AppExecutors.runNetworkIO(this::requestPanorama);
    }

    private void showPanoramaInfoWindow() {
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.infowindow_icon);
        // Clicking the bubble goes through openWebMap, so it is subject to the same MAP_VR and
        // payment check.
        InfoWindow.OnInfoWindowClickListener listener = this::openWebMap;
        //创建InfoWindow，传入图标， 地理坐标， y 轴偏移量
        LatLng latLng = new LatLng(latitude, longitude);
        InfoWindow mInfoWindow = new InfoWindow(bitmap, latLng, -150, listener);
        //显示InfoWindow
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * Steps one level only while the current zoom is below the map maximum; zooming past 17 this
     * way still triggers the check in the status listener.
     */
    public void zoomIn() {
        float maxZoomLevel = mBaiduMap.getMaxZoomLevel();
        float currentZoom = mBaiduMap.getMapStatus().zoom;
        if (maxZoomLevel > currentZoom) {
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    /**
     * Steps out one level only while the current zoom is above the map minimum, so the button does
     * nothing at the lowest level.
     */
    public void zoomOut() {
        float minZoomLevel = mBaiduMap.getMinZoomLevel();
        float currentZoom = mBaiduMap.getMapStatus().zoom;
        if (minZoomLevel < currentZoom) {
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }


    @Override
    public void onOrientationChanged(float azimuth) {
        // Drops compass updates until the location layer has data, which initMapSettings seeds.
        if (null == mBaiduMap || null == mBaiduMap.getLocationData()) {
            return;
        }
        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                // 指南针方向
                .direction(azimuth)
                .latitude(mBaiduMap.getLocationData().latitude)
                .longitude(mBaiduMap.getLocationData().longitude)
                .accuracy(mBaiduMap.getLocationData().accuracy)
                .build();
        // 设置定位数据
        mBaiduMap.setMyLocationData(locData);
    }

    @Override
    protected void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        if (getArguments() != null) {
            // poiBean stays null with no arguments or no parcel; initView and addLocationMarker
            // check for that before using it.
            poiBean = getArguments().getParcelable("poiBean");
        }
        if (poiBean != null) {
            latitude = poiBean.getLatitude();
            longitude = poiBean.getLongitude();

            // A zero in either coordinate is treated as a failed lookup: the notice appears, but
            // the fragment still loads with those values.
            if (latitude == 0 || longitude == 0) {
                ConfirmDialog2.Builder builder = new ConfirmDialog2.Builder(context, "温馨提示",
                        "您抱歉，没有查到该位置的地理信息", "我知道了");
                builder.show(false);
            }

        }
    }

    /**
     * 页面中只需要加载一次重要的代码引入到该方法中即可
     */
    @Override
    protected void initData() {
        // Unregistered in onDestroy; this registration lets panoramaEvent receive the result
        // posted from the network thread.
        EventBus.getDefault().register(this);

        // The map-number label is shown only when AppConfig enables it, and its text is the MAP_NO
        // metadata value.
        binding.tvMapNo.setVisibility(AppConfig.isShowMapNo() ? View.VISIBLE : View.GONE);
        String mapid = PublicUtil.metadata(requireActivity(), "MAP_NO");
        binding.tvMapNo.setText(mapid);
        mBaiduMap = binding.map.getMap();
        binding.ivBack.setOnClickListener(this);
        binding.btnLocation.setOnClickListener(this);
        binding.ivMapType.setOnClickListener(this);
        binding.ivNavi.setOnClickListener(this);
        binding.ivZoomIn.setOnClickListener(this);
        binding.ivZoomOut.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        if (poiBean != null) {
            binding.tvAddressName.setText(poiBean.getName());
            binding.tvPoiAddress.setText(poiBean.getAddress());
        }
        // Hides the zoom controls, then configures the map and places the marker, then starts the
        // panorama lookup, whose result arrives later as an event.
        hideZoomControls();
        initMapSettings();
        requestPanoramaAsync();
    }

    /**
     * add a mark for location
     */
    public void addLocationMarker() {
        if (poiBean != null) {
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.location_icon);
            MarkerOptions options = new MarkerOptions().position(new LatLng(poiBean.getLatitude(),
                            poiBean.getLongitude()))
                    .icon(bitmap);
            // Clearing first removes earlier overlays, so each call leaves a single location
            // marker.
            mBaiduMap.clear();
            mBaiduMap.addOverlay(options);
            moveToPoi();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_location:
                moveToPoi();
                break;
            case R.id.ivBack:
                getActivity().finish();
                break;
            case R.id.ivMapType:
                // Cycles the type by subtracting one and wraps to satellite whenever the result
                // reaches 0 or below.
                int mapType = mBaiduMap.getMapType();
                int newType = mapType - 1;
                if (newType <= 0) {
                    newType = BaiduMap.MAP_TYPE_SATELLITE;
                }
                mBaiduMap.setMapType(newType);
                break;
            case R.id.ivZoomIn:
                zoomIn();
                break;
            case R.id.ivZoomOut:
                zoomOut();
                break;
            case R.id.ivNavi:
                PoiDialog dialog = new PoiDialog(requireActivity());
                dialog.setPoi(poiBean);
                dialog.show();
                break;

            case R.id.panoramaInclude:
                openWebMap();
                break;

            default:
                break;
        }
    }

    /**
     * BMapManager is initialised with the application context before super.onCreate; the init
     * result callback is ignored.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 先初始化BMapManager
        Context mContext = getContext();
        assert mContext != null;
        Context context = mContext.getApplicationContext();
        BMapManager mBMapManager = new BMapManager(context);
        mBMapManager.init(result -> {
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Turns off the location layer and dismisses a visible pay dialog before destroying the
        // map view, so the dialog is not left attached to a finishing window.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mBaiduMap != null) {
            // 关闭定位图层
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
        if (binding.map != null) {
            binding.map.onDestroy();
        }
    }

    @Override
    public void onPause() {
        // Pauses the map view, turns the location layer off and stops the compass, the reverse of
        // onResume.
        binding.map.onPause();
        mBaiduMap.setMyLocationEnabled(false);

        //关闭传感器
        orientationHelper.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        binding.map.onResume();
        mBaiduMap.setMyLocationEnabled(true);
        hideZoomControls();

        //开启传感器
        orientationHelper.start();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view writes its own state into the same bundle after the fragment has written
        // its state.
        binding.map.onSaveInstanceState(outState);
    }

    /**
     * Delivered on the main thread even though requestPanorama posts from a network thread, so the
     * info window is built on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void panoramaEvent(PanoramaEvent event) {
        if (event.success) {
            showPanoramaInfoWindow();
        }
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_poi;
    }

    public void initMapSettings() {
        orientationHelper = new OrientationListener(getActivity());
        orientationHelper.setOnOrientationListener(this);
        //设置百度缩放按钮隐藏
        binding.map.showZoomControls(false);
        //重写监听
        mBaiduMap.setOnMapStatusChangeListener(mapStatusListener);
        // 配置定位图层
        MyLocationConfiguration config = new MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL, true, null);
        mBaiduMap.setMyLocationConfiguration(config);
        // The location layer starts at the last known position, which the compass then turns.
        PoiModel here = MyOApplication.getInstance().getPoiModel();
        mBaiduMap.setMyLocationData(new MyLocationData.Builder().latitude(here.getLatitude()).longitude(here.getLongitude()).build());
        // Clears the map and places the marker, so it must run after the location configuration is
        // set. It does nothing without a PoiModel.
        addLocationMarker();

    }
}
