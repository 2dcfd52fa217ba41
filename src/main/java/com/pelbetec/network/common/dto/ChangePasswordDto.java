/*
 * Request for a password change, adding the current and new password to the names held by
 * UserNameDto.
 */
package com.pelbetec.network.common.dto;

public class ChangePasswordDto extends UserNameDto {
    public String password;
    public String newPassword;

    public ChangePasswordDto(String userName, String nickName, String password, String newPassword) {
        super(userName, nickName);
        this.password = password;
        this.newPassword = newPassword;
    }


}
