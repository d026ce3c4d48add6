/*
 * Opens the group-buy link of the order at the bound position through the deep-link router; it
 * reads groupInfo.link directly, so that order needs non-null group info.
 */
package com.dralalio.app.android.ui.page.order.list;

import android.view.View;

import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class GroupLinkClickListener extends DebouncedClickListener {
    final OrderListAdapter adapter;
    final int position;

    GroupLinkClickListener(OrderListAdapter orderListAdapter, int position) {
        this.adapter = orderListAdapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(((CYZSOrder) adapter.items.get(position)).groupInfo.link, adapter.context, true);
    }
}
