/*
 * Opens the order detail screen for the list row whose position was captured when this listener
 * was built, reading that order from the adapter's items list.
 */
package com.dralalio.app.android.ui.page.order.list;

import android.view.View;

import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.order.detail.CYZSOrderDetailActivity;

class OrderItemClickListener extends DebouncedClickListener {

    final OrderListAdapter adapter;

    final int position;

    OrderItemClickListener(OrderListAdapter orderListAdapter, int index) {
        this.adapter = orderListAdapter;
        this.position = index;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The position is fixed at creation, but the list may have shrunk since; a stale index
        // returns without opening anything.
        if (this.adapter.items.isEmpty() || this.position >= this.adapter.items.size()) {
            return;
        }
        CYZSOrder cyzsOrder = (CYZSOrder) this.adapter.items.get(this.position);
        CYZSOrderDetailActivity.start(this.adapter.context, cyzsOrder.orderId, true);
    }
}
