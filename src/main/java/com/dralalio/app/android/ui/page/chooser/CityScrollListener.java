package com.dralalio.app.android.ui.page.chooser;

import kankan.wheel.widget.WheelView;

class CityScrollListener implements kankan.wheel.widget.d_2 {
    final LocationDetailChooser owner;

    CityScrollListener(LocationDetailChooser chooser) {
        this.owner = chooser;
    }

    @Override
    public void a(WheelView wheel) {
        this.owner.scrolling = true;
    }

    @Override
    public void b(WheelView wheel) {
        this.owner.scrolling = false;
        // Reloads towns for the city now on the wheel, passing 0 so the first town is chosen.
        this.owner.onSelectionChanged(4, this.owner.cities, this.owner.cityWheel.d(), 0);
    }
}
