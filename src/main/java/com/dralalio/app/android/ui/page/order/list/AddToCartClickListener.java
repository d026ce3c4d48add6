/*
 * Shows a two-button dialog when an order row's cart action is tapped, handing the order read at
 * tap time to both button listeners so either one can cancel it through the adapter.
 */
package com.dralalio.app.android.ui.page.order.list;

import android.view.View;

import com.dralalio.app.android.bean.CYZSOrder;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

class AddToCartClickListener extends DebouncedClickListener {
    final OrderListAdapter adapter;
    final int position;

    AddToCartClickListener(OrderListAdapter orderListAdapter, int position) {
        this.adapter = orderListAdapter;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Skips the tap when the bound position is past the end of the list, for example after
        // rows were removed.
        if (adapter.items.isEmpty() || position >= adapter.items.size()) {
            return;
        }
        CYZSOrder order = (CYZSOrder) adapter.items.get(position);
        ImageLoadUtils.createDialogText(adapter.context, "商品是否加入购物车?", "订单取消后,优惠券返还账户", "不加入", "加入", new AddToCartPositiveListener(this, order),
                new AddToCartNegativeListener(this, order));
    }
}
