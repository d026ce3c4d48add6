/*
 * Forwards each location found to the activity's requestCity with no filtering, so every call
 * triggers one city request.
 */
package com.dralalio.app.android.ui.page.web;

import android.location.Location;

import com.dralalio.common.util.LocationCallback;

class LocationUpdateListener implements LocationCallback {
    final CyzsWebActivity activity;

    LocationUpdateListener(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationFound(Location location) {
        this.activity.requestCity(location);
    }
}
