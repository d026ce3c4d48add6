/*
 * Fills chooser.provinces from the type-2 database query. When that query returns nothing, it
 * loads locations from assets and queries again. It then builds the province, city and town
 * adapters and the start index. The wheels are changed only in LocationDataApplier, which is
 * posted through runOnUiThread.
 */
package com.dralalio.app.android.ui.page.chooser;

import com.dralalio.app.android.db.LocationDb;
import com.dralalio.app.android.utils.LocationUtils;

class LocationDataLoader implements Runnable {
    final LocationDetailChooser chooser;

    LocationDataLoader(LocationDetailChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void run() {
        chooser.provinces.addAll(LocationDb.queryByType(2));
        if (chooser.provinces.isEmpty()) {
            LocationUtils.loadLocationsFromAssets(chooser);
            chooser.provinces.addAll(LocationDb.queryByType(2));
        }
        LocationWheelAdapter provinceAdapter =
                new LocationWheelAdapter(chooser, chooser, chooser.provinces);
        // These adapters keep references to chooser.cities and chooser.towns, so later changes to
        // those lists show in item text and count.
        chooser.cityAdapter = new LocationWheelAdapter(chooser, chooser, chooser.cities);
        chooser.townAdapter = new LocationWheelAdapter(chooser, chooser, chooser.towns);
        int index  = 0;
        if (chooser.provinceId != LocationDetailChooser.NO_ID) {
            // An index of 0 selects the first province.
            index = chooser.indexOfLocation(chooser.provinces, chooser.provinceId);
        }
        chooser.runOnUiThread(new LocationDataApplier(this, provinceAdapter, index));
    }
}
