/*
 * Keeps the chooser's scrolling flag true while the city wheel is being dragged and clears it on
 * release.
 */
package com.dralalio.app.android.ui.page.chooser;

import kankan.wheel.widget.WheelView;

class CityScrollListener implements kankan.wheel.widget.OnWheelScrollListener {
    final LocationDetailChooser owner;

    CityScrollListener(LocationDetailChooser chooser) {
        this.owner = chooser;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        this.owner.scrolling = true;
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        this.owner.scrolling = false;
        // Reports the settled city index, with 4 and an id of 0, only after scrolling has ended.
        this.owner.onSelectionChanged(4, this.owner.cities, this.owner.cityWheel.getCurrentItem(), 0);
    }
}
