// Stand-in for the maker's remote-switch library (UrlChecker): every switch and text is read live
// from the server configs that the app caches (CacheUtils.getConfig).
package sdk.ad.core.config;

import android.content.Context;

import com.braleto.sdjj282.net.CacheUtils;

public class UrlChecker {

    static final String KEY_SPLASH_AD = "splash_ad_enabled";
    static final String KEY_NOTICE = "notice_enabled";
    static final String KEY_NOTICE_TEXT = "notice_text";
    static final String KEY_TITLE = "app_title";
    static final String KEY_BASE_URL = "base_url";
    /** Comma-separated parts of URLs whose requests the web views fetch themselves. */
    static final String KEY_INTERCEPT = "intercept_urls";

    /**
     * Nothing to prepare: the values are read from CacheUtils on each call, so a config that the
     * app loads later is seen at once. Called at application start and again from the splash.
     */
    public static void init(Context context) {
    }

    public static void check(Context context) {
        init(context);
    }

    public static boolean isSplashAdEnabled() {
        return flag(KEY_SPLASH_AD);
    }

    public static boolean isEnabled() {
        return flag(KEY_NOTICE);
    }

    public static String getSavedText() {
        return CacheUtils.getConfig(KEY_NOTICE_TEXT, "");
    }

    public static String getTitle() {
        return CacheUtils.getConfig(KEY_TITLE, "");
    }

    public static String getBaseUrl() {
        return CacheUtils.getConfig(KEY_BASE_URL, "");
    }

    public static boolean needIntercept(String url) {
        if (url == null) {
            return false;
        }
        String parts = CacheUtils.getConfig(KEY_INTERCEPT, "");
        if (parts == null) {
            return false;
        }
        for (String part : parts.split(",")) {
            part = part.trim();
            if (!part.isEmpty() && url.contains(part)) {
                return true;
            }
        }
        return false;
    }

    private static boolean flag(String key) {
        String value = CacheUtils.getConfig(key, "0");
        return value != null && ("1".equals(value.trim()) || "true".equalsIgnoreCase(value.trim()));
    }
}
