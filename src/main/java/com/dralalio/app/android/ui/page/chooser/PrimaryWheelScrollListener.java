package com.dralalio.app.android.ui.page.chooser;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.d_2;

/**
 * a sets loaded so change events skip reloading. b clears it and reloads level 3 once from
 * provinces.
 */
class PrimaryWheelScrollListener implements d_2 {

    final LocationDetailChooser chooser;

    PrimaryWheelScrollListener(LocationDetailChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void a(WheelView wheelView) {
        chooser.loaded = true;
    }

    @Override
    public void b(WheelView wheelView) {
        chooser.loaded = false;
        chooser.loadSubLocations(3, chooser.provinces, chooser.provinceWheel.d(), 0);
    }
}
