// Stand-in for the other version's ad SDK switches (com.yingyongduoduo.ad.config.AdConfig): read
// live from the server configs that the app caches; a switch the configs lack is on.
package com.yingyongduoduo.ad.config;

import com.braleto.sdjj282.net.CacheUtils;

public class AdConfig {
    static final String KEY_VISTA_BUTTON = "show_vista_button";
    static final String KEY_MAP_NO = "show_map_no";

    public static boolean isShowVistaButton() {
        return flag(KEY_VISTA_BUTTON);
    }

    /** Whether the map's licence number (manifest MAP_NO) is shown. */
    public static boolean isShowMapNo() {
        return flag(KEY_MAP_NO);
    }

    private static boolean flag(String key) {
        String value = CacheUtils.getConfig(key, "1");
        return value != null && ("1".equals(value.trim()) || "true".equalsIgnoreCase(value.trim()));
    }
}
