/*
 * Gson instances are thread-safe, so one instance serves every caller. fromJson returns null for
 * empty input and throws JsonSyntaxException for malformed JSON.
 */
package com.braleto.sdjj282.net.util;

import com.google.gson.Gson;

/**
 * One shared Gson for the app's JSON.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
