package com.braleto.sdjj282.net.constants;

/**
 * Paid features of the app; the server names them by these constant names.
 */
public enum FeatureEnum {
    /**
     * VIP street views, deep zoom and saved maps.
     */
    MAP_VR
}
