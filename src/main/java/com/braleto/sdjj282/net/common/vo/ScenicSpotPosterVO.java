package com.braleto.sdjj282.net.common.vo;

import java.io.Serializable;

/**
 * One picture of a scenic spot; url is relative to the config mapvr_image_url_prefix.
 */
public class ScenicSpotPosterVO implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
