/*
 * Wheel change listener for the detail location chooser that asks the chooser to load
 * sub-locations for the newly selected index.
 */
package com.dralalio.app.android.ui.page.chooser;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

//滑动条变化时加载下级地区
class LocationDetailWheelListener implements OnWheelChangedListener {
    final LocationDetailChooser chooser;

    LocationDetailWheelListener(LocationDetailChooser locationDetailChooser) {
        this.chooser = locationDetailChooser;
    }

    @Override
    public void onChanged(WheelView wheelView, int i, int i2) {
        // While the chooser's loaded flag is true, selection changes trigger no reload.
        if (!this.chooser.loaded) {
            this.chooser.loadSubLocations(3, this.chooser.provinces, i2, 0);
        }
    }
}
