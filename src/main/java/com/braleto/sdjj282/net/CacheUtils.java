package com.braleto.sdjj282.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.braleto.sdjj282.net.common.vo.LoginVO;
import com.braleto.sdjj282.net.common.vo.UserPassword;
import com.braleto.sdjj282.net.constants.FeatureEnum;
import com.braleto.sdjj282.net.constants.SysConfigEnum;
import com.braleto.sdjj282.net.util.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/**
 * What the app keeps from its server: the app configs, the last login answer and the saved
 * credentials, in SharedPreferences. Also decides from them whether a VIP feature may be used.
 */
public class CacheUtils {
    private static final String FILE_NAME = "net_cache";
    private static final String KEY_CONFIGS = "configs";
    private static final String KEY_LOGIN_DATA = "login_data";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_PASSWORD = "password";
    private static final String CONFIG_NEED_PAY = "need_pay";
    private static final String CONFIG_NEED_LOC_PERMISSION = "need_loc_permission";

    private static SharedPreferences prefs;

    /**
     * Opens the store of the application that starts.
     */
    public static synchronized void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (prefs == null) {
            init(NetApplication.getInstance());
        }
        return prefs;
    }

    public static void setConfigs(Map<String, String> configs) {
        prefs().edit().putString(KEY_CONFIGS, GsonUtil.toJson(configs == null ? new HashMap<>() : configs)).apply();
    }

    private static Map<String, String> getConfigs() {
        String json = prefs().getString(KEY_CONFIGS, null);
        if (TextUtils.isEmpty(json)) {
            return new HashMap<>();
        }
        Map<String, String> configs = GsonUtil.getGson().fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        return configs == null ? new HashMap<>() : configs;
    }

    public static String getConfig(String key, String def) {
        String value = getConfigs().get(key);
        return value == null ? def : value;
    }

    /**
     * The config of e as a number, 0 when it is not set; throws NumberFormatException when it is
     * not a number.
     */
    public static int getConfigInt(SysConfigEnum e) {
        return Integer.parseInt(getConfig(e.getKey(), "0").trim());
    }

    /**
     * Whether the VIP features must be paid for: the config need_pay, which counts as 1 until the
     * configs have been loaded. Throws NumberFormatException when it is not a number.
     */
    public static boolean isNeedPay() {
        return Integer.parseInt(getConfig(CONFIG_NEED_PAY, "1").trim()) != 0;
    }

    /**
     * Whether the location permission is asked before the map starts (config need_loc_permission,
     * 1 by default).
     */
    public static boolean isNeedLocPermission() {
        try {
            return Integer.parseInt(getConfig(CONFIG_NEED_LOC_PERMISSION, "1").trim()) != 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * A VIP feature may be used when nothing needs paying, or when the logged-in user has paid
     * for it and it has not expired.
     */
    public static boolean canUse(FeatureEnum feature) {
        if (!isNeedPay()) {
            return true;
        }
        if (!isLogin()) {
            return false;
        }
        LoginVO loginData = getLoginData();
        if (loginData.getUserFeatures() == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        for (LoginVO.UserFeatureVO userFeature : loginData.getUserFeatures()) {
            if (userFeature != null && userFeature.getFeature() == feature && userFeature.isValid(now)) {
                return true;
            }
        }
        return false;
    }

    public static void setLoginData(LoginVO loginData) {
        prefs().edit().putString(KEY_LOGIN_DATA, GsonUtil.toJson(loginData)).apply();
    }

    /**
     * The last login answer; when logged out, one that holds only the app configs (never null).
     */
    public static LoginVO getLoginData() {
        String json = prefs().getString(KEY_LOGIN_DATA, null);
        LoginVO loginData = TextUtils.isEmpty(json) ? null : GsonUtil.fromJson(json, LoginVO.class);
        return loginData == null ? new LoginVO(getConfigs()) : loginData;
    }

    public static void setUserNamePassword(String userName, String password) {
        prefs().edit().putString(KEY_USER_NAME, userName).putString(KEY_PASSWORD, password).apply();
    }

    /**
     * The saved credentials; empty texts when nobody is logged in (never null).
     */
    public static UserPassword getUserPassword() {
        return new UserPassword(prefs().getString(KEY_USER_NAME, ""), prefs().getString(KEY_PASSWORD, ""));
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUserPassword().getUserName());
    }

    /**
     * Whether requests carry a session token from a login.
     */
    public static boolean isTokenValid() {
        return isLogin() && !TextUtils.isEmpty(getLoginData().getToken());
    }

    public static String getToken() {
        return isLogin() ? getLoginData().getToken() : null;
    }

    /**
     * Forgets the user: credentials, token and paid features; the app configs stay.
     */
    public static void exitLogin() {
        prefs().edit().remove(KEY_USER_NAME).remove(KEY_PASSWORD).remove(KEY_LOGIN_DATA).apply();
    }
}
