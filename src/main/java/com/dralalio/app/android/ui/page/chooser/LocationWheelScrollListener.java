/*
 * Change listener that refreshes the city wheel whenever the province selection changes, except
 * during a drag.
 */
package com.dralalio.app.android.ui.page.chooser;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

// 省份滑动条变化监听器，更新城市滑动条
class LocationWheelScrollListener implements OnWheelChangedListener {
    final LocationChooser chooser;

    LocationWheelScrollListener(LocationChooser locationChooser) {
        this.chooser = locationChooser;
    }

    @Override
    public void onChanged(WheelView wheelView, int i, int i2) {
        if (!this.chooser.locationSet) {
            // i2 is the new province index; its city list of 4 gives a starting city of 4 / 2 = 2.
            this.chooser.updateCityWheel(i2, this.chooser.cities[i2].length / 2);
        }
    }
}
