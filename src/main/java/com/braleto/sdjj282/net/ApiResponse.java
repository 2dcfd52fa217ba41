package com.braleto.sdjj282.net;

/**
 * The envelope of every answer of the app's server: code 0 is success, 900 an expired login.
 */
public class ApiResponse {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_LOGIN_EXPIRED = 900;
    /**
     * Code given to a request that got no usable answer (no connection, HTTP error, bad body).
     */
    public static final int CODE_NETWORK_ERROR = -1;

    private int code;
    private String message;

    public boolean success() {
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
