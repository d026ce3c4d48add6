package com.dralalio.common.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Listener for the network provider of {@link LocationHelper}. The first fix cancels the pending
 * timeout (message 100), stops all updates and is reported to the helper's callback.
 */
class NetworkLocationListener implements LocationListener {
    final LocationHelper owner;

    NetworkLocationListener(LocationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationChanged(Location location) {
        owner.handler.removeMessages(100);
        owner.stopUpdates();
        owner.notifyCallback(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
