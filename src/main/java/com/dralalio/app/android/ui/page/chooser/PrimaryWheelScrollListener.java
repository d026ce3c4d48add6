package com.dralalio.app.android.ui.page.chooser;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.OnWheelScrollListener;

/**
 * Scroll start sets loaded so change events skip reloading. Scroll end clears it and reloads level 3 once from
 * provinces.
 */
class PrimaryWheelScrollListener implements OnWheelScrollListener {

    final LocationDetailChooser chooser;

    PrimaryWheelScrollListener(LocationDetailChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onScrollingStarted(WheelView wheelView) {
        chooser.loaded = true;
    }

    @Override
    public void onScrollingFinished(WheelView wheelView) {
        chooser.loaded = false;
        chooser.loadSubLocations(3, chooser.provinces, chooser.provinceWheel.getCurrentItem(), 0);
    }
}
