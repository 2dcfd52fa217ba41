/*
 * Scenic spot search request that combines paging with optional filters by keyword, tag, country,
 * province, upload source, edition and open type. It is built either empty or with every filter at
 * once, then adjusted field by field through setters, and each value is exposed by a getter.
 */
package com.pelbetec.network.common.dto;

import com.pelbetec.network.BaseDto;
import com.braleto.sdjj282.net.common.dto.OpenTypeEnum;

/**
 * @ClassName SearchScenicSpotDto
 * @Description 搜索景点
 **/
public class SearchScenicSpotDto extends BaseDto {
    /**
     * 页码
     */
    private int pageIndex;
    /**
     * 页大小
     */
    private int pageSize = 20;
    /**
     * 搜索关键词
     */
    private String keyword;
    /**
     * 搜索标签
     */
    private String tag;
    /**
     * 国家标识
     */
    private long countryId;
    /**
     * 省级标识
     */
    private long provinceId;
    /**
     * 是否为用户上传
     */
    private boolean userUpload;
    /**
     * 是否为国际版
     */
    private Boolean international;
    /**
     * 景点开放类型
     */
    private OpenTypeEnum openType;



    /**
     * Everything unset: page 0 of 20, no filter.
     */
    public SearchScenicSpotDto() {
    }

    /**
     * Takes every filter except pageSize, which keeps its default of 20 unless setPageSize is
     * called later; no argument is validated, so a null keyword, tag or openType passes straight
     * through.
     */
    public SearchScenicSpotDto(int pageIndex, String keyword, String tag, long countryId, long provinceId, boolean userUpload, Boolean international, OpenTypeEnum openType) {
        this.pageIndex = pageIndex;

        this.keyword = keyword;
        this.tag = tag;
        this.countryId = countryId;
        this.provinceId = provinceId;
        this.userUpload = userUpload;
        // international is a boxed Boolean, so null is a third state besides true and false, while
        // userUpload can only be true or false.
        this.international = international;
        this.openType = openType;
    }

    public long getCountryId() {
        return countryId;
    }

    /**
     * May return null, for example after the empty constructor, so unboxing the result into a
     * boolean would throw a NullPointerException.
     */
    public Boolean getInternational() {
        return international;
    }

    public String getKeyword() {
        return keyword;
    }

    public OpenTypeEnum getOpenType() {
        return openType;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public String getTag() {
        return tag;
    }

    public boolean isUserUpload() {
        return userUpload;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public void setInternational(Boolean international) {
        this.international = international;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOpenType(OpenTypeEnum openType) {
        this.openType = openType;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Any int is stored, including 0 or negative values.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUserUpload(boolean userUpload) {
        this.userUpload = userUpload;
    }
}
