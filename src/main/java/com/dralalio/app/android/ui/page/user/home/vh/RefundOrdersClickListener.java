/*
 * Opens the refund order list from the orders row after logging a refund event.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.order.list.refund.RefundOrderListActivity;

/**
 * 退款等点击事件
 */

class RefundOrdersClickListener extends DebouncedClickListener {

    final OrderVH holder;

    RefundOrdersClickListener(OrderVH vh) {
        this.holder = vh;
    }

    @Override
    public void onDebouncedClick(View v) {
        //统计
        EventStats.trackEventWithType("mine", "refund", "mine", "click", null);

        // The other order entries start MyOrderActivity with a state string, but refunds go to
        // RefundOrderListActivity through launch.
        RefundOrderListActivity.launch(holder.mContext);
    }

}
