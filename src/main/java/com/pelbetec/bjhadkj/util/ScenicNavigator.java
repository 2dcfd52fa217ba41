package com.pelbetec.bjhadkj.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.braleto.sdjj282.net.SearchAPI;
import com.braleto.sdjj282.net.common.dto.OpenTypeEnum;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.pelbetec.bjhadkj.activity.WebBaiActivity;
import com.pelbetec.bjhadkj.activity.WebGooActivity;
import com.pelbetec.bjhadkj.activity.WebVrActivity;

import b.o.a.h.PanoUrlUtils;

/**
 * Opens a scenic spot in the viewer of its list, and builds the place-search URLs.
 * List types: 0 Baidu street view, 1 Google street view, 2 VR (720yun), 3 user uploads, which open
 * by their own open type.
 */
public class ScenicNavigator {
    public static void open(Activity activity, int type, ScenicSpotVO spot) {
        navigate(activity, type, spot);
    }

    public static void navigate(Context context, int type, ScenicSpotVO spot) {
        if (type == 3) {
            type = spot.getOpenType() == OpenTypeEnum.BAIDU ? 0 : spot.getOpenType() == OpenTypeEnum.GOOGLE ? 1 : 2;
        }
        String url = spot.getUrl();
        switch (type) {
            case 0:
                if (!TextUtils.isEmpty(url)) {
                    WebBaiActivity.startByUrl(context, url, spot.getTitle());
                } else {
                    WebBaiActivity.startByCoordinatesWithTitle(context, spot.getLatitude(), spot.getLongitude(), spot.getTitle());
                }
                break;
            case 1:
                if (spot.getOpenType() == OpenTypeEnum.GOOGLE || TextUtils.isEmpty(url)) {
                    url = PanoUrlUtils.getGoogleUrl(spot.getLatitude(), spot.getLongitude(), spot.getPanoId());
                }
                WebGooActivity.start(context, url, spot.getTitle());
                break;
            default:
                WebVrActivity.start(context, url, spot.getTitle());
                break;
        }
    }

    /**
     * Places named like keyword in city, or in the whole country when city is empty.
     */
    public static String getSearchUrl(String keyword, String city) {
        return SearchAPI.buildUrl(false, keyword, city);
    }

    /**
     * Places named like keyword outside China.
     */
    public static String getWorldSearchUrl(String keyword) {
        return SearchAPI.buildUrl(true, keyword, "");
    }
}
