/*
 * Loads province rows off the UI thread and seeds local location data when the first query is
 * empty. It then builds wheel adapters for the province, city and town lists and posts the
 * preselected index to LocationApplyTask.
 */
package com.dralalio.app.android.ui.page.chooser;

import com.dralalio.app.android.db.LocationDao;
import com.dralalio.app.android.utils.LocationDbUtils;

class LocationLoadTask implements Runnable {
    final LocationDetailChooser owner;

    LocationLoadTask(LocationDetailChooser chooser) {
        this.owner = chooser;
    }

    @Override
    public void run() {
        this.owner.provinces.addAll(LocationDao.queryByType(2));
        if (this.owner.provinces.isEmpty()) {
            // After seeding, the query runs only once more; if it is still empty, the province
            // list stays empty.
            LocationDbUtils.loadLocalLocations(this.owner);
            this.owner.provinces.addAll(LocationDao.queryByType(2));
        }
        LocationWheelAdapter provinceAdapter = new LocationWheelAdapter(this.owner, this.owner, this.owner.provinces);
        this.owner.cityAdapter = new LocationWheelAdapter(this.owner, this.owner, this.owner.cities);
        this.owner.townAdapter = new LocationWheelAdapter(this.owner, this.owner, this.owner.towns);
        // Defaults to position 1. A found index of 0 is treated like no match, so a saved province
        // at position 0 also ends at 1.
        int currentIndex = 1;
        if (this.owner.provinceId != LocationDetailChooser.noId) {
            int index = this.owner.findPosition(this.owner.provinces, this.owner.provinceId);
            if (index != 0) {
                currentIndex = index;
            }
        }
        this.owner.runOnUiThread(new LocationApplyTask(this, provinceAdapter, currentIndex));
    }
}
