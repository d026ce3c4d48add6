/*
 * Handles swipe-menu taps. For sku rows, index 0 asks the adapter to show the delete confirmation.
 * Index 1 and non-sku rows do nothing.
 */
package com.dralalio.app.android.ui.page.cart.adapter;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.OnMenuItemClickListener;
import com.dralalio.app.android.bean.OrderSKU;

class CartSwipeItemClickListener implements OnMenuItemClickListener {

    final CartSkuAdapter adapter;

    CartSwipeItemClickListener(CartSkuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        if (adapter.getItem(position) instanceof OrderSKU) {
            OrderSKU orderSKU = (OrderSKU) adapter.getItem(position);
            // CartSwipeMenuCreator adds one menu item, so index 0 is that delete item.
            switch (index) {
                case 0:
                    if (orderSKU != null) {
                        adapter.showDeleteDialog(position, orderSKU);
                    }
                    break;
                case 1:
                    break;
            }
        }
    }
}
