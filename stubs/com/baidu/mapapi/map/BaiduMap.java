// Plain stand-in for the Baidu map SDK's BaiduMap: draws nothing. It records the map type, traffic,
// status (centre, zoom, rotation), markers, info window and my-location layer, and calls the
// registered listeners on the main looper: map loaded once a callback is set, status change after
// each animateMapStatus (with the new zoom), and click, marker click or info-window click on a tap.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    private static final float MIN_ZOOM = 4f;
    private static final float MAX_ZOOM = 21f;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;
    private MyLocationConfiguration locationConfiguration;
    private MyLocationData locationData;
    private InfoWindow infoWindow;
    private OnMapStatusChangeListener statusListener;
    private OnMapClickListener clickListener;
    private OnMarkerClickListener markerListener;
    boolean destroyed;

    BaiduMap() {
    }

    /** There is nothing to load: the callback runs as soon as the main looper is free. */
    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        main.post(() -> {
            if (!destroyed) {
                callback.onMapLoaded();
            }
        });
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    /** The new status applies at once; the status listener hears of it on the main looper. */
    public void animateMapStatus(MapStatusUpdate update) {
        final MapStatus old = status;
        MapStatus next = update.apply(old);
        status = new MapStatus(next.target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)), next.rotate);
        final MapStatus now = status;
        main.post(() -> {
            OnMapStatusChangeListener listener = statusListener;
            if (listener != null && !destroyed) {
                listener.onMapStatusChangeStart(old);
                listener.onMapStatusChange(now);
                listener.onMapStatusChangeFinish(now);
            }
        });
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /** Indoor maps are not drawn. */
    public void setIndoorEnable(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addOverlay(OverlayOptions options) {
        Marker marker = options.create();
        markers.add(marker);
        return marker;
    }

    /** The markers added since the last clear(), oldest first. */
    public List<Marker> getMarkers() {
        return markers;
    }

    public void showInfoWindow(InfoWindow window) {
        infoWindow = window;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public void clear() {
        markers.clear();
        infoWindow = null;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return locationConfiguration;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    /**
     * A tap on the MapView hits the map at its centre (nothing is projected to the screen): the
     * info window there, else the newest marker there whose click the listener consumes, else the
     * map itself.
     */
    void tap() {
        LatLng at = status.target;
        if (infoWindow != null && same(infoWindow.position, at)) {
            if (infoWindow.listener != null) {
                infoWindow.listener.onInfoWindowClick();
            }
            return;
        }
        for (int i = markers.size() - 1; i >= 0 && markerListener != null; i--) {
            if (same(markers.get(i).getPosition(), at) && markerListener.onMarkerClick(markers.get(i))) {
                return;
            }
        }
        if (clickListener != null) {
            clickListener.onMapClick(at);
        }
    }

    private static boolean same(LatLng a, LatLng b) {
        return Math.abs(a.latitude - b.latitude) < 1e-7 && Math.abs(a.longitude - b.longitude) < 1e-7;
    }
}
