/*
 * Applies loaded province data on the UI thread, where LocationDataLoader posts it. It sets the
 * province adapter and selects the saved index. It then loads level 3 with the saved cityId, using
 * the index the wheel actually holds.
 */
package com.dralalio.app.android.ui.page.chooser;

class LocationDataApplier implements Runnable {

    final LocationDataLoader loader;
    final LocationWheelAdapter adapter;
    final int position;

    LocationDataApplier(LocationDataLoader locationDataLoader,
                        LocationWheelAdapter locationWheelAdapter, int index) {
        loader = locationDataLoader;
        adapter = locationWheelAdapter;
        position = index;
    }

    @Override
    public void run() {
        loader.chooser.provinceWheel.setViewAdapter(adapter);
        loader.chooser.provinceWheel.setCurrentItem(position);
        loader.chooser.loadSubLocations(
                3,
                loader.chooser.provinces,
                loader.chooser.provinceWheel.getCurrentItem(),
                loader.chooser.cityId);
    }
}
