/*
 * Main screen: a Baidu map that follows the device location, shortcut cards that open other
 * screens, and a grid of scenic spots filled from two list requests. Location access runs from
 * onMapLoaded through verifyPermissions (explanation dialog, then a combined permission request)
 * to initMapSdk, which starts a LocationClient whose fixes reach showLocation. showLocation stores
 * the position in the application's shared POI model, recenters and marks the map, and starts a
 * background street-panorama lookup. The flags isFirstLocation and isRequest decide whether a fix
 * is acted on, and every fix that passes the coordinate check ends by stopping the client, so
 * onResume or the locate button must start it again. Several map features and list items are gated
 * on CacheUtils pay checks, and several shortcuts first check the location service and ask for
 * location permission.
 */
package com.braleto.sdjj282.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import lib.permission.core.Permission;
import lib.permission.core.PermissionRequest;
import common.ui.widget.dialog.MessageDialog;
import lib.map.base.dialog.MapTypeDialog;
import app.street.ui.util.NetworkUtils;
import lib.app.core.util.OrientationListener;
import com.common.core.utils.ToastUtils;
import com.mylhyl.circledialog.CircleDialog;
import sdk.ad.core.config.UrlChecker;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.braleto.sdjj282.BaseActivity;
import com.braleto.sdjj282.MyOApplication;
import com.braleto.sdjj282.adapter.DataListAdapter;
import com.pelbetec.bjhadkj.event.BaseMessageEvent;
import com.pelbetec.bjhadkj.event.PanoramaEvent;
import com.braleto.sdjj282.databinding.ActivityMainBinding;
import com.braleto.sdjj282.net.AppExecutors;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.NRequestManager;
import com.pelbetec.network.common.dto.SearchScenicSpotDto;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.braleto.sdjj282.net.constants.FeatureEnum;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.braleto.sdjj282.net.util.SharePreferenceUtils;
import com.braleto.sdjj282.wiget.PermissionUtil;
import com.zalroro.siweisjdt.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MOneMainActivity282 extends BaseActivity<ActivityMainBinding> implements BaiduMap.OnMapLoadedCallback, View.OnClickListener, OrientationListener.OnOrientationListener {
    /**
     * Coarse and fine location together; every location-gated action and the combined permission
     * request use this same pair.
     */
    public static final String[] PERMISSIONS_LOCATION = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    /**
     * Time in milliseconds of the last back press that showed the exit toast; onBackPressed
     * compares against it.
     */
    public long time;
    private OrientationListener myOrientationListener;
    /**
     * When true, the next location fix recenters and marks the map; the locate button sets it and
     * showLocation clears it after a good fix.
     */
    private boolean isRequest = true;
    /**
     * True until the first good fix, which is the only one that also sets the zoom to 15.
     */
    private boolean isFirstLocation = true;
    private BaiduMap baiduMap;
    private BMapManager mBMapManager = null;
    private PanoramaRequest panoramaRequest;
    /**
     * Last map type chosen in the map-type dialog, passed back to the dialog on each opening;
     * setMapType interprets it.
     */
    private int mType = 1;
    /**
     * Rotate-gesture switch from the map-type dialog; 1 enables rotate gestures, any other value
     * disables them.
     */
    private int mSwitch = 1;
    public BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus status) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus status, int reason) {

        }

        @Override
        public void onMapStatusChange(MapStatus status) {
            // The status can be null here, so the compass is only turned when it is present.
            // Example: a map rotation of 30 degrees turns the compass to 330.
            if (status != null) {
                // Turn the compass indicator against the map rotation
                viewBinding.compassView.setRotation(360 - status.rotate);
            }
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus status) {
            // Zooming in beyond level 17 is limited to users who may use the VR map
            if (status.zoom > 17) {
                // A NumberFormatException thrown by the CacheUtils checks is swallowed, and the
                // zoom is then left as the user set it.
                try {
                    if (CacheUtils.isNeedPay()) {
                        if (!CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                            // Snaps back to level 15 before the dialog is shown. Example: a pinch
                            // that ends at 18.2 is pulled back to 15 when the VR feature cannot be
                            // used.
                            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));

                            showScaleVipDialog();
                            return;
                        }
                    }
                } catch (NumberFormatException e) {

                }

            }
        }
    };
    private LocationClient mLocClient;
    /**
     * 定位SDK监听函数
     */
    private BDAbstractLocationListener myListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is dropped here, and showLocation checks null again for any other caller.
            if (location == null) {
                return;
            }
            showLocation(location);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 111 is handled; it starts location whatever the result code is.
        switch (requestCode) {
            case 111:
                initMapSdk();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Two back presses within 1500 ms leave the screen. Example: the first press at time t
        // stores t and shows the toast; a second press at t+1000 gives 1000, not above 1500, so
        // the activity closes, while one at t+2000 only shows the toast again.
        if (System.currentTimeMillis() - time > 1500) {
            time = System.currentTimeMillis();
            Toast.makeText(MOneMainActivity282.this, "再按一次返回退出", Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout resource for the screen; the base class uses it to build viewBinding.
        return R.layout.activity_main;
    }

    public void zoomIn() {
        // Zoom in one level unless the maximum level is reached
        if (baiduMap.getMaxZoomLevel() > baiduMap.getMapStatus().zoom)
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
    }

    public void zoomOut() {
        // Zoom out one level unless the minimum level is reached
        if (baiduMap.getMinZoomLevel() < baiduMap.getMapStatus().zoom)
            baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
    }

    @Override
    public void initViewjj282() {
        // USE_TIME is written only while it is still 0, so it keeps the time of the first launch.
        if ((Long) SharePreferenceUtils.get("USE_TIME", 0L) == 0) {
            SharePreferenceUtils.put("USE_TIME", System.currentTimeMillis());
        }
        viewBinding.firstTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTab(0);
            }
        });
        viewBinding.secondTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTab(1);
            }
        });
        viewBinding.radarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Location-gated actions follow one pattern: checkLocationService must return
                // true, then the permission helper calls onConsent only when both location
                // permissions are granted; rejection does nothing.
                if (ToastUtils.checkLocationService(MOneMainActivity282.this, getSupportFragmentManager())) {
                    PermissionUtil.requestFragmentPermission(MOneMainActivity282.this, PermissionUtil.locationPermissionDescribe, PERMISSIONS_LOCATION, new PermissionUtil.OnGrantedListener() {
                        @Override
                        public void onConsent() {
                            startActivity(new Intent(MOneMainActivity282.this, RadarActivity282.class));
                        }

                        @Override
                        public void onReject() {
                        }
                    });
                }

            }
        });
        viewBinding.mapTypeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ToastUtils.checkLocationService(MOneMainActivity282.this, getSupportFragmentManager())) {
                    PermissionUtil.requestFragmentPermission(MOneMainActivity282.this, PermissionUtil.locationPermissionDescribe, PERMISSIONS_LOCATION, new PermissionUtil.OnGrantedListener() {
                        @Override
                        public void onConsent() {

                            MapTypeDialog mapTypeDialog = new MapTypeDialog(MOneMainActivity282.this, new MapTypeDialog.OnMapTypeSelectListener() {
                                @Override
                                public void onSelect(int mapType, int rotateSwitch) {
                                    // The dialog reports -1 as the map type when only the rotate
                                    // switch changed; otherwise the new type is stored and
                                    // applied, and the switch is not touched.
                                    if (mapType != -1) {
                                        mType = mapType;
                                        setMapType(mapType);
                                    } else {
                                        mSwitch = rotateSwitch;
                                        baiduMap.getUiSettings().setRotateGesturesEnabled(mSwitch == 1);
                                    }
                                }
                            }, mType, mSwitch);
                            mapTypeDialog.show();
                        }

                        @Override
                        public void onReject() {
                        }
                    });
                }

            }
        });
        viewBinding.zoomInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomIn();
            }
        });
        viewBinding.zoomOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zoomOut();
            }
        });
        viewBinding.locateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ToastUtils.checkLocationService(MOneMainActivity282.this, getSupportFragmentManager())) {
                    PermissionUtil.requestFragmentPermission(MOneMainActivity282.this, PermissionUtil.locationPermissionDescribe, PERMISSIONS_LOCATION, new PermissionUtil.OnGrantedListener() {
                        @Override
                        public void onConsent() {
                            // Before initMapSdk has run there is no client, and the button does
                            // nothing.
                            if (mLocClient != null) {
                                // Setting isRequest makes showLocation act on the next fix even
                                // after the first one, and start() is needed because showLocation
                                // stops the client after each good fix.
                                isRequest = true;
                                mLocClient.start();
                                MapStatus.Builder builder = new MapStatus.Builder();
                                // Moves at once to the position last stored in the shared POI
                                // model, before the new fix arrives; showLocation then recenters
                                // again when it comes.
                                builder.target(new LatLng(MyOApplication.getInstance().getPoiModel().getLatitude(), MyOApplication.getInstance().getPoiModel().getLongitude()));
                                baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                                Toast.makeText(MOneMainActivity282.this, "已移动到当前位置", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onReject() {
                        }
                    });
                }


            }
        });


        // Panorama lookups in requestPanorama go through this single instance.
        panoramaRequest = PanoramaRequest.getInstance(this);

        //方向传感器
        myOrientationListener = new OrientationListener(this);
        // Started in onResume and stopped in onPause; the callback onOrientationChanged is empty.
        myOrientationListener.setOnOrientationListener(this);

        viewBinding.btInitMap.setOnClickListener(this);
        viewBinding.headerRoot.setOnClickListener(this);
        viewBinding.imageGuomei.setOnClickListener(this);
        viewBinding.imageGuowai.setOnClickListener(this);
        viewBinding.imageQY.setOnClickListener(this);
        viewBinding.cardHaiBas.setOnClickListener(this);
        viewBinding.fxzn.setOnClickListener(this);

        viewBinding.cardSearch.setOnClickListener(this);
        // The feature cards are hidden with INVISIBLE, so they keep their space in the layout.
        viewBinding.featureLayout.setVisibility(UrlChecker.isEnabled() ? View.VISIBLE : View.INVISIBLE);
        viewBinding.mapView.showZoomControls(false);
        // baiduMap is assigned here and used by onResume, onPause, zoom, location and map-type
        // code, so those all rely on this setup having run.
        baiduMap = viewBinding.mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        baiduMap.setOnMapStatusChangeListener(mapStatusListener);
        // Map loading triggers onMapLoaded, which starts the permission and location flow.
        baiduMap.setOnMapLoadedCallback(this);
        viewBinding.imageVR.setOnClickListener(this);
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Any tap on the map, after the location checks, opens the full map screen; POI
                // taps are ignored.
                if (ToastUtils.checkLocationService(MOneMainActivity282.this, getSupportFragmentManager())) {
                    PermissionUtil.requestFragmentPermission(MOneMainActivity282.this, PermissionUtil.locationPermissionDescribe, PERMISSIONS_LOCATION, new PermissionUtil.OnGrantedListener() {
                        @Override
                        public void onConsent() {
                            startActivity(new Intent(MOneMainActivity282.this, MapActivity2.class));

                        }

                        @Override
                        public void onReject() {
                        }
                    });
                }


            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);


        setTitle(PublicUtil.getAppName(this));

        viewBinding.cardViewktlp.setOnClickListener(this);
        // An empty title from UrlChecker keeps the title text from the layout.
        if (!TextUtils.isEmpty(UrlChecker.getTitle()))
            viewBinding.titleText.setText(UrlChecker.getTitle());
        requestData();
        // The sea-level card appears only when payment applies and is removed from the layout
        // otherwise.
        viewBinding.cardHaiBas.setVisibility(!CacheUtils.isNeedPay() ? View.GONE : View.VISIBLE);
    }

    private void handlePermissionResult(Permission result) throws Exception {
        // Granted permission starts location at once; a permanent denial sets the "only" flag read
        // by verifyPermissions, and a plain denial changes nothing.
        if (result.granted) {
            initMapSdk();
        } else if (result.deniedForever) {
            SharePreferenceUtils.put("only", true);
        }
    }

    private boolean onPermissionDialogClick(View view) {
        // Positive button of the explanation dialog in verifyPermissions; it starts the system
        // permission request.
        requestPermission();
        return true;
    }

    private void requestData() {
        // One adapter receives the results of both requests below, shown in a two-column grid.
        DataListAdapter dataListAdapter = new DataListAdapter(new DataListAdapter.ScenicSpotClickListener() {
            @Override
            public void onScenicSpotClick(ScenicSpotVO scenicSpotVO) {
                //跳转页面
                if (scenicSpotVO.isVip() && CacheUtils.isNeedPay() && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                    showVipDialog();
                    return;
                }
                WebActivity282.startMe(MOneMainActivity282.this, scenicSpotVO);


            }
        });
        viewBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        viewBinding.recyclerView.setAdapter(dataListAdapter);
        // First request: spots tagged "baidu", not international, not user uploaded, empty
        // keyword, page size 15.
        SearchScenicSpotDto searchScenicSpotDto = new SearchScenicSpotDto();
        searchScenicSpotDto.setUserUpload(false);
        searchScenicSpotDto.setKeyword("");
        searchScenicSpotDto.setTag("baidu");
        searchScenicSpotDto.setInternational(false);
        searchScenicSpotDto.setPageSize(15);
        NRequestManager.getStreetListNew(searchScenicSpotDto, new NRequestManager.MainDataCallBack() {
            @Override
            public void callBackData(List<ScenicSpotVO> scenicSpotList, ScenicSpotVO vipItemData) {
                // The adapter is only changed on the UI thread. A list longer than 20 goes through
                // NetworkUtils.limit with 20 first; the VIP item, when present, is appended after
                // the spots, and a null or empty list adds nothing, not even the VIP item.
                runOnUiThread(() -> {
                    if (scenicSpotList != null && !scenicSpotList.isEmpty() && scenicSpotList.size() > 20) {
                        if (vipItemData != null) {
                            dataListAdapter.addItems(NetworkUtils.limit(scenicSpotList, 20));
                            dataListAdapter.addItem(vipItemData);
                        } else {
                            dataListAdapter.addItems(NetworkUtils.limit(scenicSpotList, 20));
                        }

                    } else if (scenicSpotList != null && !scenicSpotList.isEmpty()) {
                        if (vipItemData != null) {
                            dataListAdapter.addItems(scenicSpotList);
                            dataListAdapter.addItem(vipItemData);
                        } else {
                            dataListAdapter.addItems(scenicSpotList);
                        }
                    }

                });
            }

        });
        // Second request: international spots tagged "google" with country id 0, otherwise the
        // same filter as the first.
        SearchScenicSpotDto searchScenicSpotDto1 = new SearchScenicSpotDto();
        searchScenicSpotDto1.setUserUpload(false);
        searchScenicSpotDto1.setKeyword("");
        searchScenicSpotDto1.setInternational(true);
        searchScenicSpotDto1.setCountryId(0L);
        searchScenicSpotDto1.setTag("google");

        searchScenicSpotDto1.setPageSize(15);
        // Both requests fill the same adapter: each answer is appended to the other's list.
        NRequestManager.getStreetListNew(searchScenicSpotDto1, new NRequestManager.MainDataCallBack() {
            @Override
            public void callBackData(List<ScenicSpotVO> scenicSpotList, ScenicSpotVO vipItemData) {
                runOnUiThread(() -> {
                // Same rules as the first callback: more than 20 spots are limited to 20, the VIP
                // item comes after them, and a null or empty list adds nothing.
                if (scenicSpotList != null && !scenicSpotList.isEmpty() && scenicSpotList.size() > 20) {
                    if (vipItemData != null) {
                        dataListAdapter.addItems(NetworkUtils.limit(scenicSpotList, 20));
                        dataListAdapter.addItem(vipItemData);
                    } else {
                        dataListAdapter.addItems(NetworkUtils.limit(scenicSpotList, 20));
                    }

                } else if (scenicSpotList != null && !scenicSpotList.isEmpty()) {
                    if (vipItemData != null) {
                        dataListAdapter.addItems(scenicSpotList);
                        dataListAdapter.addItem(vipItemData);
                    } else {
                        dataListAdapter.addItems(scenicSpotList);
                    }
                }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views registered with this activity as listener are dispatched by id; the location-gated
        // cases use the same check-then-permission pattern as the map buttons.
        switch (v.getId()) {
            case R.id.cardHaiBas:
                if (ToastUtils.checkLocationService(MOneMainActivity282.this, getSupportFragmentManager())) {
                    PermissionUtil.requestFragmentPermission(MOneMainActivity282.this, PermissionUtil.locationPermissionDescribe, PERMISSIONS_LOCATION, new PermissionUtil.OnGrantedListener() {
                        @Override
                        public void onConsent() {
                            startActivity(new Intent(MOneMainActivity282.this, PseActivity282.class));

                        }

                        @Override
                        public void onReject() {
                        }
                    });
                }


                break;
            case R.id.cardViewktlp:
                if (ToastUtils.checkLocationService(MOneMainActivity282.this, getSupportFragmentManager())) {
                    PermissionUtil.requestFragmentPermission(MOneMainActivity282.this, PermissionUtil.locationPermissionDescribe, PERMISSIONS_LOCATION, new PermissionUtil.OnGrantedListener() {
                        @Override
                        public void onConsent() {
                            startActivity(new Intent(MOneMainActivity282.this, LPActivity282.class));

                        }

                        @Override
                        public void onReject() {
                        }
                    });
                }


                break;
            case R.id.imgClickMore:
                MainTabListActivity282.startIntent(this, 2);


                break;
            case R.id.imageGuomei:
                // MainTabListActivity282 is opened with 1 for imageGuomei, 2 for imageGuowai and 3
                // for imageVR.
                MainTabListActivity282.startIntent(this, 1);
                break;
            case R.id.imageVR:
                MainTabListActivity282.startIntent(this, 3);
                break;
            case R.id.imageGuowai:
                MainTabListActivity282.startIntent(this, 2);
                break;
            case R.id.headerRoot:
                startActivity(new Intent(MOneMainActivity282.this, MineActivity.class));
                break;
            case R.id.cardSearch:
                MainSearchActivity282.startIntent(MOneMainActivity282.this, 1);

                break;
            case R.id.fxzn:
                if (ToastUtils.checkLocationService(MOneMainActivity282.this, getSupportFragmentManager())) {
                    PermissionUtil.requestFragmentPermission(MOneMainActivity282.this, PermissionUtil.locationPermissionDescribe, PERMISSIONS_LOCATION, new PermissionUtil.OnGrantedListener() {
                        @Override
                        public void onConsent() {
                            startActivity(new Intent(MOneMainActivity282.this, CompassActivity282.class));

                        }

                        @Override
                        public void onReject() {
                        }
                    });
                }

                break;
            case R.id.btInitMap:

                // When location permission is required, the explanation and request flow runs;
                // otherwise location starts directly.
                if (CacheUtils.isNeedLocPermission()) verifyPermissions();
                else initMapSdk();
                break;
            case R.id.imageQY:
                startActivity(new Intent(this, QYDTActivity.class));
                break;
        }
    }

    private void requestPermission() {
        // requestEachCombined reports one result for both permissions together, which
        // handlePermissionResult turns into a start of location or the "only" flag.
        new PermissionRequest(this)
                .requestEachCombined(PERMISSIONS_LOCATION)
                .subscribe(result -> handlePermissionResult(result));
    }

    @Override
    public void onCreate(Bundle bundle) {

        // The engine manager is set up before super.onCreate, so it exists before the base class
        // builds the views; the map view's onCreate comes after, because it needs the binding that
        // super created.
        initEngineManager(getApplicationContext());
        super.onCreate(bundle);
        viewBinding.mapView.onCreate(this, bundle);
    }

    public void initEngineManager(Context context) {
        // One manager is kept and reused; init is still called on each call, and its state
        // callback is ignored.
        if (mBMapManager == null) {
            mBMapManager = new BMapManager(context);
        }

        // A false result from init only shows a long error toast; the screen carries on.
        if (!mBMapManager.init(state -> {
        })) {
            Toast.makeText(MyOApplication.getInstance().getApplicationContext(),
                    "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
        }
    }

    public void initMapSdk() {
        // Analytics is initialised here with the app key and channel read through
        // PublicUtil.metadata, so it starts only once location setup begins.
        UMConfigure.init(MOneMainActivity282.this, PublicUtil.metadata(MOneMainActivity282.this, "UMENG_APPKEY"), PublicUtil.metadata(MOneMainActivity282.this, "UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // An earlier client is stopped and its listener removed, so repeated calls from the
        // permission result, the dialog or onActivityResult do not leave two clients delivering
        // fixes.
        if (mLocClient != null) {
            mLocClient.stop();
            mLocClient.unRegisterLocationListener(myListener);
        }
        // If the LocationClient constructor throws, nothing is located.
        try {
            mLocClient = new LocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }


        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // The client asks for a fix every 10000 ms, that is every 10 seconds, with GPS, address,
        // altitude, description and device direction.
        option.setScanSpan(10000);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedAddress(true);
        option.setIsNeedAltitude(true);
        option.setNeedDeviceDirect(true);
        // The my-location layer uses NORMAL mode with direction shown and no custom icon.
        MyLocationConfiguration config_normal = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null, Integer.MIN_VALUE, Integer.MIN_VALUE);
        baiduMap.setMyLocationConfiguration(config_normal);
        mLocClient.registerLocationListener(myListener);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    public void verifyPermissions() {
        // The "only" flag is set when the user denies permanently; until then the explanation
        // dialog appears whenever the permission is missing.
        boolean only = (boolean) SharePreferenceUtils.get("only", false);
        // Below API 23, or when NetworkUtils skips the check, location starts without any
        // permission test.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !NetworkUtils.isPermissionCheckSkipped(this)) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {//有权限没有通过，需要申请
                // With a permission missing and "only" already set, nothing happens: no dialog, no
                // request and no location.
                if (!only) {
                    CircleDialog.Builder builder = new CircleDialog.Builder();
                    builder.setTitle("权限申请");
                    builder.setWidth(0.8f);
                    // The dialog can be cancelled; "暂不" just closes it, and "授权" goes to
                    // onPermissionDialogClick.
                    builder.configDialog(params -> params.cancelable = true);
                    builder.setMaxHeight(0.5f);
                    builder.setText("请授予应用位置权限，否则您无法正常使用部分功能");
                    builder.setNegative("暂不", null);
                    builder.setPositive("授权", this::onPermissionDialogClick);
                    builder.show(getSupportFragmentManager());
                }
            } else {
                initMapSdk();
            }
        } else {
            initMapSdk();

        }
    }

    public void showPermissionDialog2() {
        // Explains that location is needed and, on confirm, calls goIntentSettingjj282; cancelling
        // does nothing.
        showAlertDialog("权限申请", "感谢使用，该功能需要获得位置权限，请设置应用允许获得位置权限，否则您可能无法正常使用该功能，谢谢您的支持。", "去设置", "暂不", new MessageDialog.Callback() {
            @Override
            public void onConfirm() {
                goIntentSettingjj282();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void onResume() {
        // The map view resumes first; the client is restarted only if it stopped, which
        // showLocation does after each good fix.
        viewBinding.mapView.onResume();
        if (mLocClient != null) {
            if (!mLocClient.isStarted()) {
                mLocClient.start();
            }
        }
        baiduMap.setMyLocationEnabled(true);
        myOrientationListener.start();
        super.onResume();
        // The header shows the logged-out image when the stored user name is empty and the
        // selected image otherwise.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            viewBinding.headerImage.setImageResource(R.mipmap.header_n);
        } else {
            viewBinding.headerImage.setImageResource(R.mipmap.header_selecter);

        }

    }

    @Override
    public void onPause() {
        // Mirrors onResume: the client, the my-location layer and the orientation sensor are all
        // stopped while the screen is paused.
        viewBinding.mapView.onPause();
        if (mLocClient != null) {
            if (mLocClient.isStarted()) {
                mLocClient.stop();
            }
        }
        baiduMap.setMyLocationEnabled(false);
        myOrientationListener.stop();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The listener is removed before the map view is destroyed; the client is not stopped
        // here, since onPause has already stopped it.
        if (mLocClient != null) mLocClient.unRegisterLocationListener(myListener);
        viewBinding.mapView.onDestroy();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void panoramaEvent(PanoramaEvent event) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewBinding.mapView.onSaveInstanceState(outState);
    }

    private void requestPanorama(double longitude, double latitude) {
        // The panorama lookup runs on the network executor, off the UI thread, and its result is
        // posted on EventBus.
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                try {
                    BaiduPanoData panoramaInfo = panoramaRequest.getPanoramaInfoByLatLon(
                            longitude, latitude);
                    // The posted PanoramaEvent carries whether a street panorama exists and the
                    // panorama id. An exception, for example from a null result, is printed and no
                    // event is posted.
                    if (panoramaInfo.hasStreetPano()) {
                        LogUtils.d("有街景 = " + panoramaInfo.toString());


                    } else {
                        LogUtils.d("无街景");
                    }
                    BaseMessageEvent baseMessageEvent = new PanoramaEvent();
                    baseMessageEvent.success = panoramaInfo.hasStreetPano();
                    baseMessageEvent.result = panoramaInfo.getPid();
                    EventBus.getDefault().post(baseMessageEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onMapLoaded() {
        // The map view's second child, if it is an ImageView or ZoomControls, is made invisible
        // once the map has loaded.
        View child = viewBinding.mapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        // Permission checks and location start only after the map is loaded, so showLocation
        // always finds a ready map.
        verifyPermissions();

    }

    @Override
    public void onOrientationChanged(float degrees) {
    }

    public void setMapType(int id) {
        // Id 2 keeps the normal map, turns traffic on and makes the location layer follow the
        // user. Id 3 selects satellite, and any other id is passed unchanged to setMapType with
        // traffic off.
        if (id == 2) {
            baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            baiduMap.setTrafficEnabled(true);
            baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, null));

        } else {
            baiduMap.setMapType(id == 3 ? BaiduMap.MAP_TYPE_SATELLITE : id);
            baiduMap.setTrafficEnabled(false);
        }


    }

    private void showLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        // Fixes are acted on only for the first location or after the locate button; others skip
        // straight to the stop below.
        if (this.isFirstLocation || this.isRequest) {
            // A zero or Double.MIN_VALUE latitude or longitude counts as no fix. Example: a fix at
            // 0, 116.4 shows the toast, stores location_permission false and returns before the
            // stop, so the client keeps its 10-second scan and the flags stay set for the next
            // fix.
            if (location.getLatitude() == 0 || location.getLongitude() == 0 || location.getLatitude() == Double.MIN_VALUE
                    || location.getLongitude() == Double.MIN_VALUE) {
                Toast.makeText(this, "无法获取到位置信息，请检查定位权限或GPS定位是否打开", Toast.LENGTH_SHORT).show();
                SharePreferenceUtils.put("location_permission", false);

                return;
            } else {
                SharePreferenceUtils.put("location_permission", true);

            }
            // Later screens read the position from the shared POI model, so it is updated before
            // the map moves.
            MyOApplication.getInstance().getPoiModel().setLongitude(location.getLongitude());
            MyOApplication.getInstance().getPoiModel().setLatitude(location.getLatitude());

            MyOApplication.getInstance().getPoiModel().setName("我的位置");
            MyOApplication.getInstance().getPoiModel().setCity(location.getCity());
            // Altitude is kept only when it is neither 0 nor Double.MIN_VALUE, so a fix without
            // altitude leaves the old value.
            if (location.getAltitude() != 0 && location.getAltitude() != Double.MIN_VALUE) {
                MyOApplication.getInstance().getPoiModel().setAltitude(location.getAltitude());
            }
            MyOApplication.getInstance().getPoiModel().setAddress(location.getAddrStr());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(new LatLng(location.getLatitude(), location.getLongitude()));

            // Only the first fix sets zoom 15; recenters from the locate button keep the user's
            // current zoom.
            if (this.isFirstLocation) {
                this.isFirstLocation = false;
                builder.zoom(15.0f);
            }
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_marker);
            MarkerOptions options = new MarkerOptions().position(point).icon(bitmap);
            // The earlier fix's marker is removed, so only the latest position is marked.
            baiduMap.clear();
            baiduMap.addOverlay(options);
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
            baiduMap.animateMapStatus(mapStatusUpdate);
            // Clearing isRequest means later periodic fixes no longer move the map until the
            // locate button sets it again.
            this.isRequest = false;
            requestPanorama(location.getLongitude(), location.getLatitude());

        }
        // Every fix that passed the coordinate check ends here, so the client delivers again only
        // after onResume or the locate button starts it.
        mLocClient.stop();


    }

    private void setResultList(List<ScenicSpotVO> spotList) {
        // Only the list's emptiness is checked; its items are not handed to the recycler here,
        // only the layout manager and scrolling settings are replaced.
        if (spotList != null && !spotList.isEmpty()) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            //设置可以滑动
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            linearLayoutManager.setAutoMeasureEnabled(true);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            viewBinding.recyclerView.setLayoutManager(linearLayoutManager);
            viewBinding.recyclerView.setHasFixedSize(true);
            viewBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            //设定控件是否能够滑动
            viewBinding.recyclerView.setNestedScrollingEnabled(false);

        }
    }

    private void setTab(int id) {
        // The selected tab gets a white background and accent text, the other grey with dark text.
        viewBinding.firstTab.setBackgroundColor(id == 0 ? Color.parseColor("#ffffff") : Color.parseColor("#e9e9e9"));
        viewBinding.secondTab.setBackgroundColor(id == 1 ? Color.parseColor("#ffffff") : Color.parseColor("#e9e9e9"));
        viewBinding.firstTabText.setTextColor(id == 0 ? Color.parseColor("#A2A2DD") : Color.parseColor("#333333"));
        viewBinding.secondTabText.setTextColor(id == 1 ? Color.parseColor("#A2A2DD") : Color.parseColor("#333333"));
        // A hidden first tab collapses with GONE, while a hidden second tab only turns INVISIBLE
        // and keeps its space.
        viewBinding.firstTabContent.setVisibility(id == 0 ? View.VISIBLE : View.GONE);
        viewBinding.secondTabContent.setVisibility(id == 1 ? View.VISIBLE : View.INVISIBLE);
    }

}
