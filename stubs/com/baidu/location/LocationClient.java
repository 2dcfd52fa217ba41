// Plain stand-in for the Baidu location SDK's LocationClient: no Baidu positioning. start() reads
// the device's last known location from Android's LocationManager (GPS if the option opens it,
// then network) and, on the main looper, hands it to the registered listeners as a BDLocation;
// with no known location they get one whose coordinates are Double.MIN_VALUE, as callers expect.
// With a scan span of 1000 ms or more it reads and reports again every span until stop().
package com.baidu.location;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static boolean agreePrivacy;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    private final Runnable rescan = () -> report(read());

    /** Reads the location now and reports it, unless stop() comes first. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        report(read());
    }

    public void stop() {
        started = false;
        main.removeCallbacks(rescan);
    }

    private void report(final BDLocation location) {
        main.post(() -> {
            for (BDAbstractLocationListener listener : listeners) {
                if (started) {
                    listener.onReceiveLocation(location);
                }
            }
            if (started && option.scanSpan >= 1000) {
                main.removeCallbacks(rescan);
                main.postDelayed(rescan, option.scanSpan);
            }
        });
    }

    private BDLocation read() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = option.openGps ? lastKnown(manager, LocationManager.GPS_PROVIDER) : null;
        if (last == null) {
            last = lastKnown(manager, LocationManager.NETWORK_PROVIDER);
        }
        BDLocation location = new BDLocation();
        if (last == null) {
            return location;
        }
        location.latitude = last.getLatitude();
        location.longitude = last.getLongitude();
        location.radius = last.getAccuracy();
        if (option.isNeedAltitude && last.hasAltitude()) {
            location.altitude = last.getAltitude();
        }
        android.location.Address address = option.isNeedAddress ? geocode(last) : null;
        if (address != null) {
            location.city = address.getLocality();
            location.addrStr = address.getAddressLine(0);
        }
        return location;
    }

    private static Location lastKnown(LocationManager manager, String provider) {
        try {
            return manager == null ? null : manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private android.location.Address geocode(Location at) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<android.location.Address> found = new Geocoder(context).getFromLocation(at.getLatitude(), at.getLongitude(), 1);
            return found == null || found.isEmpty() ? null : found.get(0);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
