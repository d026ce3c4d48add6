/*
 * Redraws the address list from the data that LoadAddressesCallback stored; that callback posts it
 * to the UI thread.
 */
package com.dralalio.app.android.ui.page.user.consignee;

class UpdateListRunnable implements Runnable {

    final LoadAddressesCallback callback;

    UpdateListRunnable(LoadAddressesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.refreshList();
    }
}
