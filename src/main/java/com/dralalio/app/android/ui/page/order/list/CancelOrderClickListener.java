/*
 * Debounced handler for an order row's cancel button: it looks up the order at its stored position
 * and opens a two-button dialog whose two listeners both carry this handler and that order back to
 * the adapter.
 */
package com.dralalio.app.android.ui.page.order.list;

import android.view.View;

import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class CancelOrderClickListener extends DebouncedClickListener {

    final OrderListAdapter adapter;
    final int position;

    CancelOrderClickListener(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The position is fixed when the listener is created, so it can point past a list that has
        // since shrunk; with 3 items, position 3 returns without a dialog.
        if (adapter.items.isEmpty() || position >= adapter.items.size()) {
            return;
        }
        final CYZSOrder order = (CYZSOrder) adapter.items.get(position);
        ImageLoadUtils.createDialogText(adapter.context, "商品是否加入购物车?", "订单取消后,优惠券返还账户",
                "不加入", "加入", new CancelOrderConfirmListener(this, order), new AddToCartConfirmListener(this, order));
    }
}
