/*
 * Obtains one device location, first from the last known GPS then network fix, otherwise by
 * listening to the enabled providers. start creates GpsLocationListener and
 * NetworkLocationListener and posts message 100 to a TimeoutHandler three seconds later; that
 * handler stops updates and reports null to the callback. setCallback must come before start,
 * since a cached fix is delivered synchronously from within start.
 */
package com.dralalio.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;

@SuppressLint("MissingPermission")
public class LocationHelper {

    private LocationManager locationManager;
    private LocationListener gpsListener;
    private LocationListener networkListener;
    private LocationCallback callback;
    /**
     * TimeoutHandler holds this helper only through a WeakReference, so a pending timeout message
     * does not keep the helper reachable.
     */
    Handler handler = new TimeoutHandler(this);

    public void start(Context context) {
        try {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            gpsListener = new GpsLocationListener(this);
            networkListener = new NetworkLocationListener(this);

            // GPS is preferred for the cached fix; finding either ends start at once, without
            // registering listeners or posting the timeout.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location != null) {
                notifyCallback(location);
                // Removes the listeners just constructed; they were never registered on this path.
                stopUpdates();
                return;
            }

            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0, networkListener);
            }
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0, gpsListener);
            }
            // give up waiting for updates after 3 seconds
            handler.sendEmptyMessageDelayed(100, 3000L);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure posts the timeout message immediately, so the handler still stops
            // updates and reports null.
            handler.sendEmptyMessage(100);
        }
    }

    void notifyCallback(Location location) {
        if (callback != null) {
            callback.onLocationFound(location);
        }
    }

    /**
     * Returns without effect when start has not yet obtained the LocationManager.
     */
    final void stopUpdates() {
        if (locationManager == null) {
            return;
        }
        if (gpsListener != null) {
            locationManager.removeUpdates(gpsListener);
        }
        if (networkListener != null) {
            locationManager.removeUpdates(networkListener);
        }
    }

    public void setCallback(LocationCallback callback) {
        this.callback = callback;
    }
}
