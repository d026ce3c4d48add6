/*
 * Asks the edit screen to request location permission when run, and does nothing else.
 */
package com.dralalio.app.android.ui.page.user.consignee;

class RefreshRunnable implements Runnable {

    final EditConsigneeActivity activity;

    RefreshRunnable(EditConsigneeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.requestLocationPermission();
    }
}
