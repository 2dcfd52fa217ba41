// Plain stand-in for Umeng analytics' UMConfigure: sends nothing; it records the pre-init and init
// with their app key and channel.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean preInit;
    private static boolean init;
    private static String appKey;
    private static String channel;

    public static void preInit(Context context, String key, String channelName) {
        preInit = true;
        appKey = key;
        channel = channelName;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        init = true;
        appKey = key;
        channel = channelName;
    }

    public static boolean isPreInit() {
        return preInit;
    }

    public static boolean isInit() {
        return init;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }
}
