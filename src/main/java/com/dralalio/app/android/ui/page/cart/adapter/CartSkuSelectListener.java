/*
 * Handles taps on a sku row's select icon. It flips the sku's selection, refreshes the group
 * header's all-selected state when that header is on screen, and tells the cart page through
 * onDone.
 */
package com.dralalio.app.android.ui.page.cart.adapter;

import android.view.View;

import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.ui.page.cart.custom.CartSkuBottomItemLay;
import com.dralalio.app.android.ui.page.cart.custom.CartSkuUserItemView;
import com.dralalio.app.android.listener.DebouncedClickListener;

class CartSkuSelectListener extends DebouncedClickListener {

    final CartSkuViewHolder holder;
    final OrderSKU sku;
    final int position;

    CartSkuSelectListener(CartSkuViewHolder holder, OrderSKU sku, int position) {
        this.holder = holder;
        this.sku = sku;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Outside edit mode, a sku that cannot be bought cannot be selected. In edit mode, any sku
        // can.
        if (!holder.adapter4.editStatus && !sku.canBuy) {
            return;
        }
        int bottomIndex = holder.adapter4.findBottomIndex(position);
        int groupIndex = holder.adapter4.findGroupIndex(position);
        CartSkuBottomInfo bottom = holder.adapter4.getBottomItem(position);
        CartSkuBottomItemLay bottomItem = (CartSkuBottomItemLay) holder.adapter4.swipeListView.findViewWithTag("skuBottom_" + bottomIndex);
        // findGroupIndex gives the header's row index, which matches the "skuTop_" tag set in
        // CartSkuTopViewHolder.bind. The lookup returns null when the header is scrolled off
        // screen.
        CartSkuUserItemView topItem = (CartSkuUserItemView) holder.adapter4.swipeListView.findViewWithTag("skuTop_" + groupIndex);
        // toggle the select status
        holder.itemView.toggleSelect(!sku.isHasSelect());
        if (topItem != null) {
            topItem.setAllSelected(topItem.isAllSelected());
        }
        holder.adapter4.cartPage.onDone();
    }
}
