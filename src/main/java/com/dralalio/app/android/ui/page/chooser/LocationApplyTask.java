/*
 * Runs on the UI thread after LocationLoadTask finishes. It installs the province adapter, selects
 * the chosen index and reports that selection to the chooser.
 */
package com.dralalio.app.android.ui.page.chooser;

class LocationApplyTask implements Runnable {
    final LocationLoadTask loadTask;
    final LocationWheelAdapter adapter;
    final int index;

    LocationApplyTask(LocationLoadTask loadTask, LocationWheelAdapter adapter, int index) {
        this.loadTask = loadTask;
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void run() {
        this.loadTask.owner.provinceWheel.setViewAdapter(this.adapter);
        this.loadTask.owner.provinceWheel.setCurrentItem(this.index);
        // Reads the index back from the wheel instead of using the field, so the reported position
        // is the one the wheel accepted.
        this.loadTask.owner.onSelectionChanged(3, this.loadTask.owner.provinces, this.loadTask.owner.provinceWheel.getCurrentItem(), this.loadTask.owner.cityId);
    }
}
