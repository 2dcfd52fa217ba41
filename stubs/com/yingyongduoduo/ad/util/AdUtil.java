// Stand-in for the other version's ad SDK utilities (com.yingyongduoduo.ad.util.AdUtil): its
// remote switches are the program's, read by sdk.ad.core.config.UrlChecker from the server configs.
package com.yingyongduoduo.ad.util;

import android.content.Context;

import sdk.ad.core.config.UrlChecker;

public class AdUtil {

    public static boolean isShowSplashAd() {
        return UrlChecker.isSplashAdEnabled();
    }

    /**
     * channel names the ad configuration set; the configs come from the app's own server.
     */
    public static void initConfig(Context context, String channel) {
        UrlChecker.init(context);
    }

    public static boolean shouldInterceptUrl(String url) {
        return UrlChecker.needIntercept(url);
    }
}
