/*
 * Sends a keyword search to Baidu's place suggestion service and turns the JSON answer into
 * PoiModel items. searchBaiduWorldApi builds the query with buildUrl and runs the HTTP call inside
 * the task given to AppExecutors.runNetworkIO. It fills a DataResponse from the parsed answer, or
 * with a network error code, then posts the caller's event on the default EventBus, so results
 * reach callers only through that event. The API key is read from the manifest meta-data through
 * NetApplication.getInstance(), so the application must already exist for a key to be sent.
 */
package com.braleto.sdjj282.net;

import android.content.Context;
import android.text.TextUtils;

import com.braleto.sdjj282.bean.PoiModel;
import com.braleto.sdjj282.bean.SearchBaiduPoiModel;
import com.braleto.sdjj282.net.util.GsonUtil;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.pelbetec.bjhadkj.event.BaseMessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Place search through Baidu's place suggestion service; the places are posted on the EventBus in
 * the event that the caller passes.
 */
public class SearchAPI {
    private static final String SUGGESTION_URL = "http://api.map.baidu.com/place/v2/suggestion";
    /**
     * One client is shared by all searches, so connections can be reused. Connect and read each
     * give up after 10 seconds, and a timeout ends in the catch below as a network error.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    /**
     * Places whose name holds keyword, in region (a city; the whole country, or the world when
     * international, when empty): page (from 0) of 20 places.
     */
    public static void searchBaiduWorldApi(boolean international, String keyword, String region, int page,
                                           BaseMessageEvent<List<PoiModel>> event) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<List<PoiModel>> response = new DataResponse<>();
            try {
                // The paging parameters are appended after the query string. Page 2 asks for
                // page_num=2&page_size=20, which is places 40 to 59 counting from 0.
                Request request = new Request.Builder().url(buildUrl(international, keyword, region) + "&page_num=" + page + "&page_size=20").build();
                // try-with-resources closes the Response, and with it the connection, even when
                // the status check or the parsing throws.
                try (Response answer = client.newCall(request).execute()) {
                    // A non-2xx status or a missing body is turned into an IOException, so it
                    // takes the same path as a failed connection.
                    if (!answer.isSuccessful() || answer.body() == null) {
                        throw new java.io.IOException("HTTP " + answer.code());
                    }
                    // A body that is not valid JSON throws here. An empty body parses to null and
                    // then fails on getStatus, so both cases land in the catch.
                    SearchBaiduPoiModel model = GsonUtil.fromJson(answer.body().string(), SearchBaiduPoiModel.class);
                    // The service's own status and message are copied unchanged, and
                    // response.success() decides what they mean.
                    response.setCode(model.getStatus());
                    response.setMessage(model.getMessage());
                    response.setData(toPoiModels(model.getResult(), international));
                }
            } catch (Exception e) {
                // Every failure gets the same code and message, including a timeout, a bad status
                // and unparsable JSON, so subscribers cannot tell the causes apart.
                response.setCode(ApiResponse.CODE_NETWORK_ERROR);
                response.setMessage("网络连接失败，请检查网络");
            }
            // The event is filled before it is posted, and it is posted whether the request worked
            // or not, so each call yields one event.
            event.response = response;
            event.success = response.success();
            EventBus.getDefault().post(event);
        });
    }

    /**
     * The place query for keyword in region (a city; the whole country, or the world when
     * international, when empty).
     */
    public static String buildUrl(boolean international, String keyword, String region) {
        // A null or empty region becomes the world-wide or nation-wide region word, so the query
        // always carries a region.
        if (TextUtils.isEmpty(region)) {
            region = international ? "全球" : "全国";
        }
        Context context = NetApplication.getInstance();
        // With no application instance the key is null, which encode sends as an empty ak.
        // PublicUtil.metadata gives "" when the manifest lacks the key.
        String ak = context == null ? null : PublicUtil.metadata(context, "com.baidu.lbsapi.API_KEY");
        return SUGGESTION_URL + "?query=" + encode(keyword) + "&region=" + encode(region)
                + "&city_limit=false&output=json&ak=" + encode(ak);
    }

    /**
     * Form-encodes text as UTF-8: spaces become "+", non-ASCII characters become percent escapes,
     * and null becomes an empty string. Every Java platform must support UTF-8, so the catch only
     * wraps an exception that does not occur in practice.
     */
    private static String encode(String text) {
        try {
            return URLEncoder.encode(text == null ? "" : text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<PoiModel> toPoiModels(List<SearchBaiduPoiModel.ResultBean> results, boolean international) {
        List<PoiModel> poiModels = new ArrayList<>();
        // A missing result list gives an empty list, never null.
        if (results == null) {
            return poiModels;
        }
        for (SearchBaiduPoiModel.ResultBean result : results) {
            // Places without full coordinates are dropped, so a full page can hold fewer than 20
            // items. The remaining places keep the service's order.
            if (result.getLocation() == null || result.getLocation().getLat() == null || result.getLocation().getLng() == null) {
                continue;
            }
            PoiModel poi = new PoiModel();
            poi.setName(result.getName());
            poi.setAddress(result.getAddress());
            poi.setCity(result.getCity());
            poi.setUid(result.getUid());
            poi.setLatitude(result.getLocation().getLat());
            poi.setLongitude(result.getLocation().getLng());
            // Each place carries the international flag of the search that found it.
            poi.setWorld(international);
            poiModels.add(poi);
        }
        return poiModels;
    }
}
