package com.pelbetec.bjhadkj.bean;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.braleto.sdjj282.net.NetApplication;
import com.braleto.sdjj282.net.util.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The place-search history (newest first) and the last located city and position, kept in
 * SharedPreferences.
 */
public class CacheConfig {
    private static final String FILE_NAME = "cache_config";
    private static final String KEY_SEARCH_HISTORY = "search_history";
    private static final String KEY_CITY = "city";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    /**
     * The search box saves every edit, so the history keeps only the newest entries.
     */
    private static final int MAX_HISTORY = 20;

    private static SharedPreferences prefs() {
        return NetApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static List<String> getSearchHistoryKeyword() {
        String json = prefs().getString(KEY_SEARCH_HISTORY, null);
        List<String> list = TextUtils.isEmpty(json) ? null
                : GsonUtil.getGson().<List<String>>fromJson(json, new TypeToken<List<String>>() {
                }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * null or an empty list clears the history.
     */
    public static void setSearchHistoryKeyword(List<String> keywords) {
        SharedPreferences.Editor editor = prefs().edit();
        if (keywords == null || keywords.isEmpty()) {
            editor.remove(KEY_SEARCH_HISTORY);
        } else {
            editor.putString(KEY_SEARCH_HISTORY, GsonUtil.toJson(keywords));
        }
        editor.apply();
    }

    /**
     * Puts keyword first; an earlier copy of it is removed. Empty keywords are not kept.
     */
    public static void addSearchHistoryKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        List<String> keywords = getSearchHistoryKeyword();
        keywords.remove(keyword);
        keywords.add(0, keyword);
        while (keywords.size() > MAX_HISTORY) {
            keywords.remove(keywords.size() - 1);
        }
        setSearchHistoryKeyword(keywords);
    }

    public static void deleteSearchHistoryKeyword(String keyword) {
        List<String> keywords = getSearchHistoryKeyword();
        if (keywords.remove(keyword)) {
            setSearchHistoryKeyword(keywords);
        }
    }

    /**
     * The last located city, "" before the first fix.
     */
    public static String getCity() {
        return prefs().getString(KEY_CITY, "");
    }

    public static void setCity(String city) {
        prefs().edit().putString(KEY_CITY, city).apply();
    }

    public static void setLatitude(double latitude) {
        prefs().edit().putString(KEY_LATITUDE, String.valueOf(latitude)).apply();
    }

    public static void setLongitude(double longitude) {
        prefs().edit().putString(KEY_LONGITUDE, String.valueOf(longitude)).apply();
    }
}
