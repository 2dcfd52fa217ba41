/*
 * Request that carries a single password, set once in the constructor and with no getter.
 */
package com.pelbetec.network.common.dto;

import com.pelbetec.network.BaseDto;

public class DeleteUserBySelfDto extends BaseDto {
    private String password;

    public DeleteUserBySelfDto(String password) {
        this.password = password;


    }
}
