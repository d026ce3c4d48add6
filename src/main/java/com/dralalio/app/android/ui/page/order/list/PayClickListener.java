/*
 * Opens the payment screen for the order at the bound position, passing its id, null and the value
 * 13.
 */
package com.dralalio.app.android.ui.page.order.list;

import android.view.View;

import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.order.pay.MyPaySetActivity;

class PayClickListener extends DebouncedClickListener {
    final OrderListAdapter adapter;
    final int position;

    PayClickListener(OrderListAdapter orderListAdapter, int position) {
        this.adapter = orderListAdapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Returns without action when the position is no longer within the list.
        if (adapter.items.isEmpty() || position >= adapter.items.size()) {
            return;
        }
        CYZSOrder order = (CYZSOrder) adapter.items.get(position);
        MyPaySetActivity.launch(adapter.context, order.orderId, null, 13);
    }
}
