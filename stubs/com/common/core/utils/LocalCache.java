// Stand-in for the maker's JSON cache: values are stored as Gson JSON in the app's
// SharedPreferences.
package com.common.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class LocalCache {

    private static final String PREFS = "local_cache";
    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Answers null when nothing is stored under the key or the stored JSON no longer fits the type. */
    public static Object get(String key, Type type) {
        String json = prefs().getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /** A null value removes the key. */
    public static void put(String key, Object value) {
        if (value == null) {
            prefs().edit().remove(key).apply();
        } else {
            prefs().edit().putString(key, GSON.toJson(value)).apply();
        }
    }
}
