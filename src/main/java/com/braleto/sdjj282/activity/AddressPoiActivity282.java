/*
 * Shows one place, passed in as a PoiModel, on a Baidu satellite map with a marker, name and
 * address, and checks in the background whether Baidu has street view there. The BMapManager is
 * set up before the activity itself. Once the map has loaded, it centres on the place, while a
 * network task looks up panorama data and shows or hides the panorama card. When paid features are
 * locked, zooming past a limit is reverted and a VIP dialog is shown, and the same lock guards
 * opening BaiduStreetViewActivity. The street list is cached through EventBus: a request goes out
 * only when the cache is empty, and the reply is stored under the same key.
 */
package com.braleto.sdjj282.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.braleto.sdjj282.BaseActivity;
import com.braleto.sdjj282.MyOApplication;
import com.braleto.sdjj282.bean.PoiModel;
import com.pelbetec.bjhadkj.event.BaseMessageEvent;
import com.pelbetec.bjhadkj.event.PanoramaEvent;
import com.pelbetec.bjhadkj.event.StreetMessageEvent;
import com.braleto.sdjj282.databinding.ActivityAddressPoiBinding;
import com.braleto.sdjj282.net.AppExecutors;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.PagedList;
import com.braleto.sdjj282.net.StreetViewListAPI;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.braleto.sdjj282.net.constants.FeatureEnum;
import com.braleto.sdjj282.wiget.GlideRectRound;
import com.zalroro.siweisjdt.R;

import java.util.List;

import lib.app.core.dialog.PoiDialog;
import lib.app.core.util.OrientationListener;
import com.blankj.utilcode.util.LogUtils;
import com.common.core.utils.LocalCache;
import sdk.ad.core.config.UrlChecker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：地点坐标
 */
public class AddressPoiActivity282 extends BaseActivity<ActivityAddressPoiBinding>
        implements View.OnClickListener, BaiduMap.OnMapLoadedCallback, OrientationListener.OnOrientationListener {
    /**
     * Set from the intent extra mPoi in initParamjj282 and read by the map, dialog and cache code
     * below.
     */
    private PoiModel mPoi;
    /**
     * Request code used by startIntent, so the caller's onActivityResult can recognise results
     * from this screen.
     */
    public static final int REQUEST_SETTING_HOME = 166;
    //地图相关
    private BaiduMap baiduMap;
    private OrientationListener myOrientationListener;

    /**
     * Copied from mPoi and used for the panorama lookup and the street view launch; both stay 0
     * when no place was passed.
     */
    private double mLat, mLng;

    /**
     * Lets showPoiLocation set the zoom only on its first call, so later recentring keeps the
     * user's zoom.
     */
    private boolean isFirstRequest = true;

    private BMapManager mBMapManager = null;

    /**
     * Starts this screen for a result with the place in the extra mPoi. It is read back with
     * getParcelableExtra, so PoiModel must be Parcelable.
     */
    public static void startIntent(Activity context, PoiModel poi) {
        Intent mIntent = new Intent(context, AddressPoiActivity282.class);
        mIntent.putExtra("mPoi", poi);
        context.startActivityForResult(mIntent, REQUEST_SETTING_HOME);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the manager is initialised before any base-class setup
        // runs.
        initEngineManager(getApplicationContext());
        super.onCreate(savedInstanceState);
    }

    public void initEngineManager(Context context) {
        // An existing manager is reused, but init is still called each time; only a failed init is
        // reported, as a long toast.
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }

        if (!mBMapManager.init(state -> {
        })) {
            Toast.makeText(MyOApplication.getInstance().getApplicationContext(),
                    "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void initParamjj282() {
        super.initParamjj282();
        if (getIntent() != null) {
            mPoi = getIntent().getParcelableExtra("mPoi");
        }
        if (mPoi != null) {
            mLat = mPoi.getLatitude();
            mLng = mPoi.getLongitude();
            // Either coordinate being exactly 0 is treated as no location found. The dialog is
            // shown, but the name and address are still filled in.
            if (mLat == 0 || mLng == 0) {
                showAlertDialog("", "抱歉，没有查到该位置的地理信息", null);
            }
            viewBinding.tvName.setText(mPoi.getName());
            viewBinding.tvAddress.setText(mPoi.getAddress());
        }
    }

    @Override
    public void initViewjj282() {
        super.initViewjj282();
        myOrientationListener = new OrientationListener(this);
        myOrientationListener.setOnOrientationListener(this);

        // Guarded so a repeated call does not register twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //前置初始化地图
        baiduMap = viewBinding.mapView.getMap();
        viewBinding.ivBack.setOnClickListener(this);
        viewBinding.ivMyLocation.setOnClickListener(this);
        viewBinding.cardGoThere.setOnClickListener(this);
        viewBinding.ivMapType.setOnClickListener(this);
        viewBinding.ivMapPlus.setOnClickListener(this);
        viewBinding.ivMapMinus.setOnClickListener(this);
        viewBinding.tvCurrentPanorama.setOnClickListener(this);
        // Setup that needs a ready map (type, status listener, marker) waits for onMapLoaded,
        // which calls initLocationSdk.
        baiduMap.setOnMapLoadedCallback(this);

        // INVISIBLE rather than GONE keeps the notice's space in the layout when the checker is
        // off.
        viewBinding.layoutNotice.setVisibility(UrlChecker.isEnabled() ? View.VISIBLE : View.INVISIBLE);
        if (!TextUtils.isEmpty(UrlChecker.getSavedText())) {
            viewBinding.tvNotice.setText(UrlChecker.getSavedText());
        }

        viewBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both requests start only after the map and listeners are in place. Their results come
        // back through EventBus and runOnUiThread.
        initRecyclerView();
        requestPanorama();
    }

    public BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
            // Counter-rotates the compass against the map: a map rotation of 30 degrees sets the
            // icon to 330.
            viewBinding.ivCompass.setRotation(360.0f - (float) mapStatus.rotate);
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            LogUtils.d("zoom = " + mapStatus.zoom);
            // The zoom cap is 8 for world places and 17 otherwise. Beyond it, when payment is
            // required and MAP_VR is not unlocked, the map animates back to 7 or 15 and the VIP
            // dialog opens. Example: a domestic place zoomed to 18 returns to 15.
            float maxMap = mPoi != null && mPoi.isWorld() ? 8.0f : 17.0f;
            if (mapStatus.zoom > maxMap && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo
                        (mPoi != null && mPoi.isWorld() ? 7 : 15));
                showScaleVipDialog();
            }
        }
    };

    //初始化地图
    public void initLocationSdk() {
        //地图前置准备
        viewBinding.mapView.showZoomControls(false);
        // Starts in satellite view; the map type button toggles from here.
        baiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
        baiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
        //设置自定义图标
        MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.
                LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
        baiduMap.setMyLocationConfiguration(configuration);

        // Centring happens only here, after the map has loaded, because this method runs from
        // onMapLoaded.
        showPoiLocation(mPoi);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardGoThere:
                PoiDialog mDialog = new PoiDialog(this);
                mDialog.setPoi(mPoi);
                mDialog.show();
                break;
            // Recentres on the place rather than on the device. The current zoom is kept because
            // isFirstRequest is already false.
            case R.id.ivMyLocation: {
                showPoiLocation(mPoi);
                break;
            }
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivMapType: {
                //卫星地图
                int type = baiduMap.getMapType();
                type = type - 1;
                if (type <= 0) type = BaiduMap.MAP_TYPE_SATELLITE;
                baiduMap.setMapType(type);
                break;
            }
            case R.id.ivMapPlus: {
                zoomIn();
                break;
            }
            case R.id.ivMapMinus: {
                zoomOut();
                break;
            }
            case R.id.tvCurrentPanorama:
                // The card is VISIBLE only after requestPanorama found street view, so the click
                // does nothing before then or when there is none. With MAP_VR locked and payment
                // required, the VIP dialog opens instead.
                if (viewBinding.layoutPanorama.getVisibility() == View.VISIBLE) {
                    if (!CacheUtils.canUse(FeatureEnum.MAP_VR) && CacheUtils.isNeedPay()) {
                        showVipDialog();
                        return;
                    }
                    BaiduStreetViewActivity.startMe(this, mLat, mLng);
                }
                break;
        }
    }

    private void initRecyclerView() {
        // The cache key separates world and domestic lists; getStreetListEvent writes back under
        // the same key.
        List<ScenicSpotVO> streetList = (List<ScenicSpotVO>) LocalCache.get(mPoi.isWorld() ? "worldStreet" : "baiduStreet", new TypeToken<List<ScenicSpotVO>>() {
        }.getType());
        if (streetList == null || streetList.isEmpty()) {
            // Fetches page 0 only when nothing usable is cached. The reply arrives as
            // StreetViewListMessageEvent3.
            StreetViewListAPI.getStreetListNew("", mPoi.isWorld() ? "google" : "baidu", mPoi.isWorld(), 0,
                    new StreetMessageEvent.StreetViewListMessageEvent3());
        }
    }

    //是否有街景
    private void requestPanorama() {
        // The panorama lookup is a synchronous network call, so it runs on the network executor
        // and posts view changes back with runOnUiThread.
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                try {
                    // Argument order is longitude, then latitude.
                    BaiduPanoData baiduPanoData = PanoramaRequest.getInstance(AddressPoiActivity282.this).getPanoramaInfoByLatLon(mLng, mLat);

                    if (baiduPanoData.hasStreetPano()) {
                        LogUtils.d("有街景 = " + baiduPanoData.toString());
                        runOnUiThread(() -> {
                            showPanorama();
                        });
                    } else {
                        LogUtils.d("无街景");
                        runOnUiThread(() -> {
                            hidePanorama();
                        });
                    }
                    // Also broadcasts the result, whether street view exists and its panorama id,
                    // to other EventBus subscribers.
                    BaseMessageEvent event = new PanoramaEvent();
                    event.success = baiduPanoData.hasStreetPano();
                    event.result = baiduPanoData.getPid();
                    EventBus.getDefault().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            private void showPanorama() {
                viewBinding.layoutPanorama.setVisibility(View.VISIBLE);
                Glide.with(AddressPoiActivity282.this).load(R.mipmap.yes_vista).
                        transform(new GlideRectRound(AddressPoiActivity282.this, 20))
                        .into(viewBinding.ivPanorama);
            }

            private void hidePanorama() {
                // GONE removes the card, which also makes the tvCurrentPanorama click do nothing.
                viewBinding.layoutPanorama.setVisibility(View.GONE);
                Glide.with(AddressPoiActivity282.this).load(R.mipmap.not_vista).
                        transform(new GlideRectRound(AddressPoiActivity282.this, 20))
                        .into(viewBinding.ivPanorama);
            }
        });
    }

    @Override
    public void onMapLoaded() {
        initLocationSdk();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.StreetViewListMessageEvent3 event) {
        hideProgress();

        if (event != null) {
            PagedList pagedList = event.response.getData();
            // A null page or null content leaves the cache untouched, so the next visit requests
            // the list again.
            if (pagedList == null || pagedList.getContent() == null) {
                return;
            }
            List<ScenicSpotVO> mDataList = pagedList.getContent();
            if (mPoi != null)
                LocalCache.put(mPoi.isWorld() ? "worldStreet" : "baiduStreet", mDataList);
        }


    }

    @Override
    public void onOrientationChanged(float degrees) {
        if (baiduMap != null) {
            baiduMap.getLocationData();
        }
    }

    @Override
    public void onPause() {
        // While hidden, the map view is paused and both the location layer and the orientation
        // sensor are stopped. onResume restarts them in the same order before calling super.
        viewBinding.mapView.onPause();
        baiduMap.setMyLocationEnabled(false);
        myOrientationListener.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        viewBinding.mapView.onResume();
        baiduMap.setMyLocationEnabled(true);
        myOrientationListener.start();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Stops EventBus deliveries before the map view is torn down.
        EventBus.getDefault().unregister(this);
        viewBinding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_address_poi;
    }


    public void showPoiLocation(PoiModel poi) {
        if (poi == null) {
            return;
        }
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(poi.getLatitude(), poi.getLongitude()));
        // Only the first call sets a zoom, 7 for world places and 15 otherwise. Later calls keep
        // the current zoom and only move the target.
        if (isFirstRequest) {
            float zoomFloat = poi.isWorld() ? 7f : 15f;
            builder.zoom(zoomFloat);
            isFirstRequest = false;
        }
        LatLng poiLat = new LatLng(poi.getLatitude(), poi.getLongitude());
        BitmapDescriptor mIconLocation = BitmapDescriptorFactory
                .fromResource(R.mipmap.ic_location_marker);
        MarkerOptions options = new MarkerOptions()
                .position(poiLat)
                .icon(mIconLocation);
        // Each call adds another marker overlay at the place; earlier markers stay on the map.
        baiduMap.addOverlay(options);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 放大地图
     */
    public void zoomIn() {
        float zoom = baiduMap.getMapStatus().zoom;
        // Animates one level in only while below the SDK's maximum zoom.
        if (baiduMap.getMaxZoomLevel() > zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    /**
     * 缩小地图
     */
    public void zoomOut() {
        float zoom = baiduMap.getMapStatus().zoom;
        // Likewise zooms out only while above the minimum level.
        if (baiduMap.getMinZoomLevel() < zoom) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    public void s234ets() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    public void s34ets() {}

    public void sldfjls() {}
}
