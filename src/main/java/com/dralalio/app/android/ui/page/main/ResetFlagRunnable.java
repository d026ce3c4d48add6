/*
 * Runnable that clears mainActivity.readyFlag, setting it back to false when it runs.
 */
package com.dralalio.app.android.ui.page.main;

class ResetFlagRunnable implements Runnable {
    final MainActivity mainActivity;

    ResetFlagRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        mainActivity.readyFlag = false;
    }
}
