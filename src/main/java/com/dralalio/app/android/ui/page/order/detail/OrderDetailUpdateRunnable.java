/*
 * Applies a freshly loaded order detail on the UI thread: it binds the detail and shows state 0,
 * or shows state 1 when parsing gave null.
 */
package com.dralalio.app.android.ui.page.order.detail;

class OrderDetailUpdateRunnable implements Runnable {
    final OrderDetailLoadCallback owner;

    OrderDetailUpdateRunnable(OrderDetailLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.activity.orderDetail != null) {
            owner.activity.bindDetail(owner.activity.orderDetail);
            owner.activity.updateStateView(0);
            if (owner.activity.isShippingExpanded) {
                // The 500 ms delay gives the rebound views a layout pass before
                // ScrollToShippingRunnable reads the tracking text's top.
                owner.activity.trackingNumberText.postDelayed(new ScrollToShippingRunnable(this), 500);
            }
        } else {
            owner.activity.updateStateView(1);
        }
    }
}
