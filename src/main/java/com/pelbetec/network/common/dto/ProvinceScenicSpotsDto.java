/*
 * Request for one page of a province's scenic spots, fixed at construction since no field has a
 * setter.
 */
package com.pelbetec.network.common.dto;

import com.pelbetec.network.BaseDto;

/**
 * @ClassName ProvinceScenicSpotsDto
 * @Description 获取省的景点列表
 **/

public class ProvinceScenicSpotsDto extends BaseDto {
    /**
     * 省级标识
     */
    private long provinceId;
    /**
     * 页码
     */
    private int pageIndex;
    /**
     * 页大小
     */
    private int pageSize = 20;

    /**
     * pageSize is not a parameter, so every instance asks for 20 per page.
     */
    public ProvinceScenicSpotsDto(long provinceId, int pageIndex) {
        this.provinceId = provinceId;
        this.pageIndex = pageIndex;
    }
}
