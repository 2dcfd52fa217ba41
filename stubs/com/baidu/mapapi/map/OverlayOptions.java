// Plain stand-in for the Baidu map SDK's OverlayOptions: what BaiduMap.addOverlay draws from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Marker create();
}
