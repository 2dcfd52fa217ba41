/*
 * Request carrying one order number, set in the constructor but publicly writable afterwards.
 */
package com.pelbetec.network.common.dto;

import com.pelbetec.network.BaseDto;

public class MergeFeatureFromOrderDto extends BaseDto {
    /**
     * 订单号
     */
    public String orderNo;

    public MergeFeatureFromOrderDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
