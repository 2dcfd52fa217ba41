/*
 * Server record of one street-view or panorama spot, filled by Gson. The class is Serializable,
 * and so are ScenicSpotPosterVO and OpenTypeEnum, which lets a whole spot, poster list included,
 * go into a Bundle.
 */
package com.braleto.sdjj282.net.common.vo;

import com.braleto.sdjj282.net.common.dto.OpenTypeEnum;

import java.io.Serializable;
import java.util.List;

/**
 * A street view or panorama spot of the server's lists.
 */
public class ScenicSpotVO implements Serializable {
    private String title;
    private String name;
    private String poster;
    /**
     * Every element must stay Serializable, or serializing the spot fails with
     * NotSerializableException.
     */
    private List<ScenicSpotPosterVO> posters;
    private boolean vip;
    /**
     * Primitive doubles stay 0 when the JSON lacks them, so a spot without coordinates reads as
     * 0,0 rather than null.
     */
    private double latitude;
    private double longitude;
    private String panoId;
    /**
     * Null when the JSON has no value, or one that matches no constant name.
     */
    private OpenTypeEnum openType;
    private String tags;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    /**
     * Only name can be changed after parsing. title stays as the server sent it.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getPoster() {
        return poster;
    }

    public List<ScenicSpotPosterVO> getPosters() {
        return posters;
    }

    public boolean isVip() {
        return vip;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPanoId() {
        return panoId;
    }

    public OpenTypeEnum getOpenType() {
        return openType;
    }

    public String getTags() {
        return tags;
    }

    public String getUrl() {
        return url;
    }
}
