package com.braleto.sdjj282.net;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Base application of the app and its other versions: keeps the instance that the net layer reads
 * its context from, and prepares the caches and utilcode before any screen runs.
 */
public class NetApplication extends Application {
    private static NetApplication instance;

    public static NetApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        CacheUtils.init(this);
    }

    /**
     * Starts the SDKs that wait for the privacy consent; the subclasses start their map SDK here.
     */
    public void initSdk() {
        initMapSdk();
    }

    public void initMapSdk() {
    }
}
