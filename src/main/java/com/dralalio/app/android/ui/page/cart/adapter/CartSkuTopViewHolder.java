/*
 * Binds a group header row. It fills the header from its CartSkuGroup, gives it the skus that
 * follow it, tags it by position, and attaches the select-all and coupon listeners.
 */
package com.dralalio.app.android.ui.page.cart.adapter;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.cart.custom.CartSkuUserItemView;

class CartSkuTopViewHolder extends CartBaseViewHolder {

    final CartSkuAdapter adapter5;
    CartSkuUserItemView topView;

    public CartSkuTopViewHolder(CartSkuAdapter adapter, View view) {
        super(adapter, view);
        adapter5 = adapter;
        topView = (CartSkuUserItemView) view.findViewById(R.id.cart_sku_user);
        topView.setCallback(adapter.cartPage);
    }

    @Override
    public void bind(Object obj, int position) {
        if (obj instanceof CartSkuGroup) {
            // CartSkuSelectListener looks this tag up to refresh the header after a single sku is
            // toggled.
            topView.setTag("skuTop_" + position);
            CartSkuGroup group = (CartSkuGroup) obj;
            topView.bindData(group, adapter5.editStatus);
            topView.setOrderSkus(adapter5.getGroupSkus(position));
            // Listeners are rebuilt on each bind because a recycled view may now show another
            // group at another position.
            topView.getCheckIcon().setOnClickListener(new CartSkuTopClickListener(this, group));
            topView.setSelectListener(new CartCouponListener(this, position));
        }
    }
}
