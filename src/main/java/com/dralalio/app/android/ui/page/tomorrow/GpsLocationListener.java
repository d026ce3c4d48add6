package com.dralalio.app.android.ui.page.tomorrow;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Listener for the GPS provider of {@link WhatToWearActivity}. The first fix stops the updates,
 * stores the coordinates and sends message 3, which loads the recommendation for them (as a last
 * known location does in requestLocation).
 */
class GpsLocationListener implements LocationListener {
    final WhatToWearActivity activity;

    GpsLocationListener(WhatToWearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        activity.stopLocationUpdates();
        if (location != null) {
            activity.longitude = location.getLongitude();
            activity.latitude = location.getLatitude();
            activity.handler.sendEmptyMessage(3);
        }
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
