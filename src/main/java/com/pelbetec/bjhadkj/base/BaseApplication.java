/*
 * Application class that records itself as the global instance and resets the shared PoiModel in
 * onCreate, then sets up the toast helper and a StrictMode VM policy. MultiDex is installed when
 * the base context is attached. initMapSdk records privacy consent for the AMap and Baidu map
 * SDKs, initialises the Baidu SDK and sets BD09LL coordinates.
 */
package com.pelbetec.bjhadkj.base;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.amap.api.maps.MapsInitializer;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.braleto.sdjj282.bean.PoiModel;
import com.pelbetec.bjhadkj.util.ToastUtil;
import com.braleto.sdjj282.net.NetApplication;

/**
 * Application entry point. It keeps a static instance and a shared PoiModel.
 */
public class BaseApplication extends NetApplication {
    private static BaseApplication instance;
    public static PoiModel poiInfo;

    public static BaseApplication getInstance() {
        return instance;
    }

    private void configStrictMode() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install belongs in attachBaseContext, after super, so classes in secondary dex
        // files can load before onCreate or other app code runs.
        MultiDex.install(this);
    }

    public void initMapSdk() {
        // 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
        MapsInitializer.updatePrivacyShow(getApplicationContext(), true, true);
        MapsInitializer.updatePrivacyAgree(getApplicationContext(), true);
        SDKInitializer.setAgreePrivacy(this, true);
        // If initialising with the application context throws, the exception is printed and
        // initialisation is retried with this Application itself.
        try {
            SDKInitializer.initialize(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            SDKInitializer.initialize(this);
        }
        //设置坐标类型
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is assigned only here, so getInstance returns null until onCreate has run.
        instance = this;
        poiInfo = new PoiModel();
        ToastUtil.init(instance);
        configStrictMode();
    }
}
