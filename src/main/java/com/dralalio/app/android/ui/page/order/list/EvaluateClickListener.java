/*
 * Opens the goods evaluation screen for the order at the bound position, passing its id, the
 * request value 40 and its current status.
 */
package com.dralalio.app.android.ui.page.order.list;

import android.view.View;

import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.order.evaluate.GoodsEvaluateActivity;

class EvaluateClickListener extends DebouncedClickListener {
    final OrderListAdapter adapter;
    final int position;

    EvaluateClickListener(OrderListAdapter orderListAdapter, int position) {
        this.adapter = orderListAdapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Guards against a position that no longer exists in the list, so a stale row cannot read
        // past the end.
        if (adapter.items.isEmpty() || position >= adapter.items.size()) {
            return;
        }
        CYZSOrder order = (CYZSOrder) adapter.items.get(position);
        GoodsEvaluateActivity.startForResult(adapter.context, order.orderId, 40, order.status);
    }
}
