package com.pelbetec.network;

/**
 * Base of the request bodies sent to the app's server; application names the app when set.
 */
public class BaseDto {
    protected String application;

    public BaseDto() {
    }
}
