/*
 * Posted by ReceiveCallback on the row view with a one-second delay to broadcast an order-list
 * refresh for the value 4.
 */
package com.dralalio.app.android.ui.page.order.list;

import com.dralalio.app.android.utils.BroadcastSender;

class ReceiveRefreshRunnable implements Runnable {
    final ReceiveCallback callback;

    ReceiveRefreshRunnable(ReceiveCallback receiveCallback) {
        this.callback = receiveCallback;
    }

    @Override
    public void run() {
        BroadcastSender.sendRefreshOrderListBroadcast(-1, new int[]{4});
    }
}
