// Plain stand-in for the Baidu map SDK's Marker: a marker BaiduMap.addOverlay placed. The app's
// MarkerOptions set no title or extra info, so those stay null.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker {
    private final LatLng position;
    public final BitmapDescriptor icon;

    Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return null;
    }

    public Bundle getExtraInfo() {
        return null;
    }
}
