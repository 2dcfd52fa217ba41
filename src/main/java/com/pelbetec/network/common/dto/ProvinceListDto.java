/*
 * Province list request keyed by country; only countryId can be changed, so pageIndex stays 0 and
 * pageSize stays 20.
 */
package com.pelbetec.network.common.dto;

import com.pelbetec.network.BaseDto;

/**
 * @ClassName ProvinceListDto
 * @Description 省列表
 **/

public class ProvinceListDto extends BaseDto {
    /**
     * 国家标识
     */
    private long countryId;
    /**
     * 页码
     */
    private int pageIndex;
    /**
     * 页大小
     */
    private int pageSize = 20;

    public long getCountryId() {
        return countryId;
    }

    /**
     * Returns this so the setter can be chained right after construction.
     */
    public ProvinceListDto  setCountryId(long countryId) {
        this.countryId = countryId;
        return this;
    }
}
