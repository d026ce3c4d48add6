package com.dralalio.app.android.ui.page.main;

import android.location.Location;

import com.dralalio.common.util.LocationCallback;

class CityLocationCallback implements LocationCallback {
    final MainActivity mainActivity;

    CityLocationCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Each found location is passed straight to requestCityByLocation together with the activity.
     */
    @Override
    public void onLocationFound(Location location) {
        MainActivity.requestCityByLocation(mainActivity, location);
    }
}
