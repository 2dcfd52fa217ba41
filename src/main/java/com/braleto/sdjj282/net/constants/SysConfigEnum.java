package com.braleto.sdjj282.net.constants;

/**
 * Server configs read as numbers; the config key is the constant's name in lower case.
 */
public enum SysConfigEnum {
    /**
     * Id of China in the countries list.
     */
    MAPVR_CHINA_ID;

    public String getKey() {
        return name().toLowerCase();
    }
}
