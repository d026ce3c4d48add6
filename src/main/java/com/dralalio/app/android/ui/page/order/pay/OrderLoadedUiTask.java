package com.dralalio.app.android.ui.page.order.pay;

import android.view.View;

import com.dralalio.app.android.ui.page.order.detail.CYZSOrderDetailActivity;

/**
 * Applies a freshly loaded order to the views on the UI thread.
 */
class OrderLoadedUiTask implements Runnable {
    final OrderLoadCallback callback;

    OrderLoadedUiTask(OrderLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (null != callback.activity.progressDialog && callback.activity.progressDialog.isShowing()) {
            callback.activity.progressDialog.dismiss();
        }
        // Being focusable in touch mode lets anchorView take focus.
        callback.activity.anchorView.setFocusable(true);
        callback.activity.anchorView.setFocusableInTouchMode(true);
        // only orders in status 0 or 1 stay on this page, others go to the order detail
        if (callback.activity.order.status == 1
                || callback.activity.order.status == 0) {
            callback.activity.refreshOrder();
        } else {
            CYZSOrderDetailActivity.start(callback.activity, callback.activity.orderId, false);
            callback.activity.finish();
        }
        // allCanBuy is set true just before this task is posted. The price detail is therefore
        // shown unless the value changes in between.
        if (!callback.activity.allCanBuy) {
            callback.activity.priceDetailView.setVisibility(View.GONE);
        } else {
            callback.activity.priceDetailView.setVisibility(View.VISIBLE);
        }
        // setViewMode is called with 0 even after this page has just been finished.
        callback.activity.setViewMode(0);
    }
}
