// Plain stand-in for the Baidu map SDK's MapStatusUpdate: a change to the map status (a new
// status, a zoom level, or a zoom step) that BaiduMap applies to its current one.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final float zoom;
    private final float zoomBy;

    MapStatusUpdate(MapStatus status, float zoom, float zoomBy) {
        this.status = status;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }

    MapStatus apply(MapStatus current) {
        MapStatus to = status != null ? status : new MapStatus(null, zoom, Float.NaN);
        float z = Float.isNaN(to.zoom) ? current.zoom : to.zoom;
        return new MapStatus(to.target != null ? to.target : current.target, z + zoomBy,
                Float.isNaN(to.rotate) ? current.rotate : to.rotate);
    }
}
