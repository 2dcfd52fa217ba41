package com.pelbetec.network.common.dto;

import com.pelbetec.network.BaseDto;

/**
 * Body of the register and login requests.
 */
public class RegisterUserDto extends BaseDto {
    private String userName;
    private String password;

    public RegisterUserDto(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
