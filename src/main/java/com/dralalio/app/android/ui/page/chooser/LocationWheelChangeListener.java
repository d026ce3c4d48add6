/*
 * Scroll listener that raises the chooser's locationSet flag while the province wheel is dragged
 * and refreshes the city wheel once scrolling stops.
 */
package com.dralalio.app.android.ui.page.chooser;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

//省市滑动条变化监听器
class LocationWheelChangeListener implements OnWheelScrollListener {
    final LocationChooser chooser;

    LocationWheelChangeListener(LocationChooser locationChooser) {
        this.chooser = locationChooser;
    }

    @Override
    public void onScrollingStarted(WheelView wheelView) {
        // While this flag is true, LocationWheelScrollListener skips its per-step city updates.
        this.chooser.locationSet = true;
    }

    @Override
    public void onScrollingFinished(WheelView wheelView) {
        this.chooser.locationSet = false;
        // The city wheel starts on the middle city; a province with 7 cities gives 7 / 2 = 3.
        this.chooser.updateCityWheel(this.chooser.provinceWheel.getCurrentItem(), this.chooser.cities[this.chooser.provinceWheel.getCurrentItem()].length / 2);
    }
}
