/*
 * Bridges location callbacks from the BestLocationListener base to EditConsigneeActivity: provider
 * status, enable and disable events only produce info log lines, and the chosen-provider event is
 * logged at warn level.
 */
package com.dralalio.app.android.ui.page.user.consignee;

import android.location.Location;
import android.os.Bundle;

import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.common.util.BestLocationListener;
import com.dralalio.common.util.LocationProviderType;

/**
 * Logs provider events and keeps the latest fix in activity.location, which geocodeLocation reads.
 */
class ConsigneeLocationListener extends BestLocationListener {

    /**
     * Activity whose location field receives each fix; the reference is fixed at construction.
     */
    final EditConsigneeActivity activity;

    ConsigneeLocationListener(EditConsigneeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatusChanged(String provider, int s, Bundle bundle) {
        // The status code is logged as its raw int value.
        LogUtil.info("onStatusChanged PROVIDER:" + provider + " STATUS:" + String.valueOf(s));
    }

    @Override
    public void onProviderEnabled(String provider) {
        LogUtil.info("onProviderEnabled PROVIDER:" + provider);
    }

    @Override
    public void onProviderDisabled(String provider) {
        LogUtil.info("onProviderDisabled PROVIDER:" + provider);
    }

    @Override
    public void onBestProviderChosen(LocationProviderType bestProvider) {
        LogUtil.warn("onLocationUpdateTimeoutExceeded PROVIDER:" + bestProvider);
    }

    @Override
    public void onBestLocationChanged(Location location, LocationProviderType provider, boolean firstUpdate) {
        // The fix is formatted through the activity's locationManager before the assignment, so
        // that field must already be set when updates arrive.
        LogUtil.info("onLocationUpdate TYPE:" + provider + " Location:" + activity.locationManager.locationToString(location));
        // Each update overwrites the previous fix, with no accuracy comparison here.
        activity.location = location;
    }
}
