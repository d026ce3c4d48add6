/*
 * Runnable that only calls the activity's animateCartToTitle when it runs.
 */
package com.dralalio.app.android.ui.page.web;

class RefreshRunnable implements Runnable {
    final CyzsWebActivity activity;

    RefreshRunnable(CyzsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.animateCartToTitle();
    }
}
