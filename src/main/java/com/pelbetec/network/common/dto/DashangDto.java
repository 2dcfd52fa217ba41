/*
 * Plain holder of a nickname and a remark that, unlike most requests here, does not extend
 * BaseDto.
 */
package com.pelbetec.network.common.dto;

public class DashangDto {
    private String nickName;
    private String remark;

    public String getNickName() {
        return nickName;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns this so both setters can be chained in one expression.
     */
    public DashangDto setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public DashangDto setRemark(String remark) {
        this.remark = remark;
        return this;
    }
}
