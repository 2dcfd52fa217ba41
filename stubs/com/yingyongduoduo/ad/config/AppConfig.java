// Stand-in for the other version's ad SDK app switches (com.yingyongduoduo.ad.config.AppConfig):
// the map licence switch is the one AdConfig holds.
package com.yingyongduoduo.ad.config;

public class AppConfig {

    public static boolean isShowMapNo() {
        return AdConfig.isShowMapNo();
    }
}
