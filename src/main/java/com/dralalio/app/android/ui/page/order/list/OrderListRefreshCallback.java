/*
 * Redraws the fragment's order list after a load finishes, but only when the load reports success;
 * on failure the list keeps its previous rows.
 */
package com.dralalio.app.android.ui.page.order.list;

import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;

class OrderListRefreshCallback implements ListLoadCallback {

    final OrderListFragment fragment;

    OrderListRefreshCallback(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
