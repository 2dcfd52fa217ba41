/*
 * Application object that holds app-wide state and start-up setup. A static `instance` is set in
 * `onCreate`, a shared `PoiModel` is created on first request, and multidex is installed when the
 * base context is attached. `onCreate` initializes utilities and the cache, then pre-initializes
 * `UMConfigure` only while the stored privacy flag is false. It then runs `UrlChecker` and applies
 * a `VmPolicy`. The map SDK is set up only when `initMapSdk` is called.
 */
package com.braleto.sdjj282;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import sdk.ad.core.config.UrlChecker;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.umeng.commonsdk.UMConfigure;
import com.braleto.sdjj282.bean.PoiModel;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.NetApplication;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.braleto.sdjj282.net.util.SharePreferenceUtils;

public class MyOApplication extends NetApplication {
    public PoiModel poiModel;
    /**
     * Null until `onCreate` runs, so `getInstance` returns null if called earlier.
     */
    public static MyOApplication instance;
    public static MyOApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        // Installed in `attachBaseContext` so that classes in the secondary dex files can load
        // before `onCreate` runs.
        super.attachBaseContext(base);
        //多dex支持
        MultiDex.install(this);
    }

    public PoiModel getPoiModel() {
        // Created on first request, then shared through this application object.
        if(poiModel == null){
            poiModel = new PoiModel();
        }
        return poiModel;
    }
    public void initMapSdk(){
        try {
            // Privacy agreement is set before `initialize`. If any step throws, initialization is
            // retried with the Application itself, and the BD09LL coordinate type is set either
            // way.
            LocationClient.setAgreePrivacy(true);
            SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
            SDKInitializer.initialize(getApplicationContext());
        }catch (Exception e){
            e.printStackTrace();
            SDKInitializer.initialize(this);
        }
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        CacheUtils.init(this);
        // Missing key defaults to false; the cast expects the stored value to be a Boolean.
        boolean readPrivacy = (boolean) SharePreferenceUtils.get("isReadPrivacy", false);
        if (!readPrivacy) {
            UMConfigure.preInit(this, PublicUtil.metadata(this, "UMENG_APPKEY"), PublicUtil.metadata(this, "UMENG_CHANNEL"));
        }
        UrlChecker.check(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }
}
