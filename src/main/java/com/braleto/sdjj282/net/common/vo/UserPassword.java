package com.braleto.sdjj282.net.common.vo;

/**
 * The saved credentials; both are empty when nobody is logged in.
 */
public class UserPassword {
    private final String userName;
    private final String password;

    public UserPassword(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
