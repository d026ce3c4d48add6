package com.dralalio.app.android.ui.page.chooser;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.d_2;

/**
 * Same scheme as the province wheel. a sets loaded; b clears it and reloads level 4 from cities
 * using cityWheel.
 */
class SecondaryWheelScrollListener implements d_2 {

    final LocationDetailChooser chooser;

    SecondaryWheelScrollListener(LocationDetailChooser locationDetailChooser) {
        chooser = locationDetailChooser;
    }

    @Override
    public void a(WheelView wheelView) {
        chooser.loaded = true;
    }

    @Override
    public void b(WheelView wheelView) {
        chooser.loaded = false;
        chooser.loadSubLocations(4, chooser.cities, chooser.cityWheel.d(), 0);
    }
}
