package com.dralalio.app.android.ui.page.chooser;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.OnWheelScrollListener;

/**
 * Same scheme as the province wheel. Scroll start sets loaded; scroll end clears it and reloads level 4 from cities
 * using cityWheel.
 */
class SecondaryWheelScrollListener implements OnWheelScrollListener {

    final LocationDetailChooser chooser;

    SecondaryWheelScrollListener(LocationDetailChooser locationDetailChooser) {
        chooser = locationDetailChooser;
    }

    @Override
    public void onScrollingStarted(WheelView wheelView) {
        chooser.loaded = true;
    }

    @Override
    public void onScrollingFinished(WheelView wheelView) {
        chooser.loaded = false;
        chooser.loadSubLocations(4, chooser.cities, chooser.cityWheel.getCurrentItem(), 0);
    }
}
