/*
 * Request for an order's status, keyed by an order number that the constructor stores without
 * checking.
 */
package com.pelbetec.network.common.dto;

import com.pelbetec.network.BaseDto;

/**
 * @ClassName OrderStatusDto
 * @Description 查询订单状态
 **/

public class OrderStatusDto extends BaseDto {
    public String orderNo;

    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
