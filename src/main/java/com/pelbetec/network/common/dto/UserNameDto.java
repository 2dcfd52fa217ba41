package com.pelbetec.network.common.dto;

import com.pelbetec.network.BaseDto;

/**
 * Body of a request about one user.
 */
public class UserNameDto extends BaseDto {
    public String userName;
    public String nickName;

    public UserNameDto(String userName, String nickName) {
        this.userName = userName;
        this.nickName = nickName;
    }
}
