package com.braleto.sdjj282.net.common.dto;

/**
 * How a scenic spot opens: a Google street view, a Baidu panorama, or a web page.
 */
public enum OpenTypeEnum {
    GOOGLE,
    BAIDU,
    URL
}
