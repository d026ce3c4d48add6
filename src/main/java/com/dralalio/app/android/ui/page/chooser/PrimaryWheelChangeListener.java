/*
 * On each change, reloads level 4 from chooser.cities at the new index i1. It skips this while
 * loaded is true, which the scroll listeners set for the length of a scroll.
 */
package com.dralalio.app.android.ui.page.chooser;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.OnWheelChangedListener;

class PrimaryWheelChangeListener implements OnWheelChangedListener {

    final LocationDetailChooser chooser;

    PrimaryWheelChangeListener(LocationDetailChooser locationDetailChooser) {
        chooser = locationDetailChooser;
    }

    @Override
    public void onChanged(WheelView wheelView, int i, int i1) {
        if (!chooser.loaded) {
            chooser.loadSubLocations(4, chooser.cities, i1, 0);
        }
    }
}
