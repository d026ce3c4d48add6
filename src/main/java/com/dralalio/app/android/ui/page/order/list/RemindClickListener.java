/*
 * Asks the server to delay automatic receipt for the order at the bound position, after checking
 * that the position is still in the list; RemindCallback handles the answer.
 */
package com.dralalio.app.android.ui.page.order.list;

import android.view.View;

import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.listener.DebouncedClickListener;

class RemindClickListener extends DebouncedClickListener {
    final OrderListAdapter adapter;
    final int position;

    RemindClickListener(OrderListAdapter orderListAdapter, int position) {
        this.adapter = orderListAdapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (adapter.items.isEmpty() || position >= adapter.items.size()) {
            return;
        }
        CYZSOrder order = (CYZSOrder) adapter.items.get(position);
        adapter.orderController.delayReceive(order.orderId, new RemindCallback(this));
    }
}
