/*
 * Debounced click handler that finds the order at its stored row position and asks the adapter's
 * order controller to delay receipt by order id. A DelayReceiveCallback tied to this handler
 * receives the reply.
 */
package com.dralalio.app.android.ui.page.order.list;

import android.view.View;

import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.listener.DebouncedClickListener;

class DelayReceiveClickListener extends DebouncedClickListener {

    final OrderListAdapter adapter;
    final int position;

    DelayReceiveClickListener(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (adapter.items.isEmpty() || position >= adapter.items.size()) {
            return;
        }
        CYZSOrder order = (CYZSOrder) adapter.items.get(position);
        adapter.orderController.delayReceive(order.orderId, new DelayReceiveCallback(this));
    }
}
