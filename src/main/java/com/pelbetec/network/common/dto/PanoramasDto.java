/*
 * Paged query by title and an international flag. All four fields are set by the constructor and
 * can later be read or replaced through the getters and setters.
 */
package com.pelbetec.network.common.dto;

import com.pelbetec.network.BaseDto;

public class PanoramasDto extends BaseDto {
    /**
     * 景点名称
     */
    private  String title;
    /**
     * 页码
     */
    private int pageIndex;
    /**
     * 页大小
     */
    private int pageSize = 20;
    /**
     * 是否为国际版
     */
    private boolean international;


    /**
     * The arguments come in a different order from the fields, so callers must pass international
     * before the paging values. pageSize is always overwritten, so its default of 20 never
     * survives, and passing 0 gives a page size of 0.
     */
    public PanoramasDto(String title, boolean international, int pageIndex, int pageSize) {
        this.title = title;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.international = international;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getTitle() {
        return title;
    }
    public boolean isInternational() {
        return international;
    }

    public void setInternational(boolean international) {
        this.international = international;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
