/*
 * Handles the group header's check icon. It toggles selection of all the group's skus, redraws the
 * list and tells the cart page through onDone.
 */
package com.dralalio.app.android.ui.page.cart.adapter;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class CartSkuTopClickListener extends DebouncedClickListener {

    final CartSkuTopViewHolder holder;
    final CartSkuGroup group;

    CartSkuTopClickListener(CartSkuTopViewHolder holder, CartSkuGroup group) {
        this.holder = holder;
        this.group = group;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Taps are ignored outside edit mode when no sku in the group is buyable.
        if (!group.buyable && !holder.adapter5.editStatus) {
            return;
        }
        holder.topView.toggleSelectAll();
        // The redraw is needed so each sku row in the group shows its new selection.
        holder.adapter5.notifyDataSetChanged();
        holder.adapter5.cartPage.onDone();
    }
}
