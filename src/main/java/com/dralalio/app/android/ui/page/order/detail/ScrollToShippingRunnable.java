/*
 * Smooth-scrolls the activity's scroll view vertically to the tracking number text's top offset,
 * which is read when this delayed run fires.
 */
package com.dralalio.app.android.ui.page.order.detail;

import com.dralalio.app.android.utils.LogUtil;

class ScrollToShippingRunnable implements Runnable {
    final OrderDetailUpdateRunnable owner;

    ScrollToShippingRunnable(OrderDetailUpdateRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LogUtil.debug("---> mShipText.getTop()" + owner.owner.activity.trackingNumberText.getTop());
        owner.owner.activity.scrollView.smoothScrollTo(0, owner.owner.activity.trackingNumberText.getTop());
    }
}
