package com.dralalio.common.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.util.Log;

/**
 * Keeps the best location fix from GPS and the network (cell) provider and tells a
 * {@link BestLocationListener} about it. Each provider has a timeout: when no better fix has come
 * from it for that long, the listener hears that provider chosen and the provider is stopped.
 */
public class BestLocationProvider {

    /** A fix this much older than the best one counts as stale. */
    private static final long TWO_MINUTES = 2 * 60 * 1000L;

    private final LocationManager locationManager;
    private final boolean useGps;
    private final boolean useCell;
    private final long gpsTimeout;
    private final long cellTimeout;
    private final long minTime;
    private final float minDistance;

    BestLocationListener listener;
    Location currentBestLocation;
    TimeoutTask gpsTimeoutTask;
    TimeoutTask cellTimeoutTask;
    private ProviderLocationListener gpsListener;
    private ProviderLocationListener cellListener;

    public BestLocationProvider(Context context, boolean useGps, boolean useCell, long gpsTimeout,
                                long cellTimeout, long minTime, float minDistance) {
        this.locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        this.useGps = useGps;
        this.useCell = useCell;
        this.gpsTimeout = gpsTimeout;
        this.cellTimeout = cellTimeout;
        this.minTime = minTime;
        this.minDistance = minDistance;
    }

    /**
     * Starts both providers (as enabled in the constructor) and their timeouts. The last known
     * fixes are offered first, as not fresh.
     */
    public void startLocationUpdates(BestLocationListener listener) {
        stopLocationUpdates();
        this.listener = listener;
        if (locationManager == null) {
            return;
        }
        if (useGps) {
            offerLastKnown(LocationManager.GPS_PROVIDER);
            gpsListener = new ProviderLocationListener(this);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, gpsListener);
            gpsTimeoutTask = startTimeout(LocationProviderType.GPS, gpsTimeout);
        }
        if (useCell) {
            offerLastKnown(LocationManager.NETWORK_PROVIDER);
            cellListener = new ProviderLocationListener(this);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTime, minDistance, cellListener);
            cellTimeoutTask = startTimeout(LocationProviderType.CELL, cellTimeout);
        }
    }

    /** Stops both providers and their timeouts. */
    public void stopLocationUpdates() {
        if (locationManager != null) {
            if (gpsListener != null) {
                locationManager.removeUpdates(gpsListener);
            }
            if (cellListener != null) {
                locationManager.removeUpdates(cellListener);
            }
        }
        gpsListener = null;
        cellListener = null;
        if (gpsTimeoutTask != null) {
            gpsTimeoutTask.cancel(true);
            gpsTimeoutTask = null;
        }
        if (cellTimeoutTask != null) {
            cellTimeoutTask.cancel(true);
            cellTimeoutTask = null;
        }
    }

    private void offerLastKnown(String provider) {
        try {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && isBetterLocation(last, currentBestLocation)) {
                updateBestLocation(last, getProviderType(provider), false);
            }
        } catch (SecurityException e) {
            Log.w("BestLocationProvider", "no permission for " + provider);
        }
    }

    private TimeoutTask startTimeout(LocationProviderType type, long timeout) {
        TimeoutTask task = new TimeoutTask(this);
        task.setProvider(type);
        task.setTimeout(timeout);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return task;
    }

    /** Called by a finished TimeoutTask: that provider is stopped. */
    void onProviderTimeout(LocationProviderType type) {
        if (locationManager == null) {
            return;
        }
        if (type == LocationProviderType.GPS && gpsListener != null) {
            locationManager.removeUpdates(gpsListener);
            gpsListener = null;
            gpsTimeoutTask = null;
        } else if (type == LocationProviderType.CELL && cellListener != null) {
            locationManager.removeUpdates(cellListener);
            cellListener = null;
            cellTimeoutTask = null;
        }
    }

    void updateBestLocation(Location location, LocationProviderType type, boolean isFresh) {
        currentBestLocation = location;
        if (listener != null) {
            listener.onBestLocationChanged(location, type, isFresh);
        }
    }

    LocationProviderType getProviderType(String provider) {
        if (LocationManager.GPS_PROVIDER.equals(provider)) {
            return LocationProviderType.GPS;
        }
        if (LocationManager.NETWORK_PROVIDER.equals(provider)) {
            return LocationProviderType.CELL;
        }
        return LocationProviderType.UNKNOWN;
    }

    /**
     * A fix beats the current one when there is none, when it is much newer, or when it is not
     * much older and at least as accurate (a newer, less accurate fix from the same provider also
     * wins unless it is far worse).
     */
    boolean isBetterLocation(Location location, Location current) {
        if (location == null) {
            return false;
        }
        if (current == null) {
            return true;
        }
        long timeDelta = location.getTime() - current.getTime();
        if (timeDelta > TWO_MINUTES) {
            return true;
        }
        if (timeDelta < -TWO_MINUTES) {
            return false;
        }
        boolean isNewer = timeDelta > 0;
        int accuracyDelta = (int) (location.getAccuracy() - current.getAccuracy());
        boolean sameProvider = location.getProvider() == null
                ? current.getProvider() == null : location.getProvider().equals(current.getProvider());
        if (accuracyDelta < 0) {
            return true;
        }
        if (isNewer && accuracyDelta == 0) {
            return true;
        }
        return isNewer && accuracyDelta <= 200 && sameProvider;
    }

    String describeLocation(Location location) {
        return locationToString(location);
    }

    /** "provider lat,lng ±accuracy m @time", or "null". */
    public String locationToString(Location location) {
        if (location == null) {
            return "null";
        }
        return location.getProvider() + " " + location.getLatitude() + "," + location.getLongitude()
                + " ±" + location.getAccuracy() + "m @" + location.getTime();
    }
}
