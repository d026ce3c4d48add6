/*
 * Runnable that, when run, asks mainActivity to request the phone permission.
 */
package com.dralalio.app.android.ui.page.main;

class RefreshRunnable implements Runnable {
    final MainActivity mainActivity;

    RefreshRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        mainActivity.requestPhonePermission();
    }
}
