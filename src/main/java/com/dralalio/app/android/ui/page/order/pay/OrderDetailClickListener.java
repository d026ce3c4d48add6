/*
 * Debounced click handler that leaves PayResultActivity through goBack and then starts
 * CYZSOrderDetailActivity for the activity's orderId, with false as the last argument.
 */
package com.dralalio.app.android.ui.page.order.pay;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.order.detail.CYZSOrderDetailActivity;

class OrderDetailClickListener extends DebouncedClickListener {
    final PayResultActivity activity;

    OrderDetailClickListener(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.goBack(v);
        // orderId is read after goBack has run, so goBack must leave it in place.
        CYZSOrderDetailActivity.start(activity, activity.orderId, false);
    }
}
