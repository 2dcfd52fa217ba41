// Plain stand-in for the Baidu panorama SDK's PanoramaRequest: asks the street-view service
// (sv.map.baidu.com qsdata, plain http, so the JVM's http proxy settings can point it at the local
// stand-in server) for the panorama at a point and reads content[0].ID. No content, or any
// failure, means no panorama. Blocking: call it off the main thread.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import lib.app.core.util.CoordinateConverter;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PanoramaRequest {
    private static PanoramaRequest instance;
    private final OkHttpClient client = new OkHttpClient();

    private PanoramaRequest() {
    }

    public static synchronized PanoramaRequest getInstance(Context context) {
        if (instance == null) {
            instance = new PanoramaRequest();
        }
        return instance;
    }

    public BaiduPanoData getPanoramaInfoByLatLon(double longitude, double latitude) {
        // the lookup takes Baidu Mercator metres, as the app's own qsdata callers send
        Map<String, Double> point = CoordinateConverter.convert(longitude, latitude);
        Request request = new Request.Builder()
                .url("http://sv.map.baidu.com/?qt=qsdata&x=" + point.get("x") + "&y=" + point.get("y") + "&action=1").build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return new BaiduPanoData(null);
            }
            JSONArray content = new JSONObject(body.string()).optJSONArray("content");
            if (content == null || content.length() == 0) {
                return new BaiduPanoData(null);
            }
            return new BaiduPanoData(content.getJSONObject(0).optString("ID", null));
        } catch (IOException | JSONException | RuntimeException e) {
            return new BaiduPanoData(null);
        }
    }
}
