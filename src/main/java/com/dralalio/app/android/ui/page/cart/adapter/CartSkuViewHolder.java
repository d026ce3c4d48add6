/*
 * Binds one OrderSKU row and wires its select icon and row tap. The root view is itself a
 * CartSkuItemView, created by getView for type 1, so the cast holds for that type.
 */
package com.dralalio.app.android.ui.page.cart.adapter;

import android.view.View;

import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.ui.page.cart.custom.CartSkuItemView;

class CartSkuViewHolder extends CartBaseViewHolder {

    final CartSkuAdapter adapter4;
    CartSkuItemView itemView;

    public CartSkuViewHolder(CartSkuAdapter adapter, View view) {
        super(adapter, view);
        adapter4 = adapter;
        itemView = (CartSkuItemView) view;
    }

    @Override
    public void bind(Object obj, int position) {
        if (obj instanceof OrderSKU) {
            OrderSKU sku = (OrderSKU) obj;
            itemView.bindSku(sku, adapter4.editStatus);
            // New listeners on each bind capture this row's current sku and position, which change
            // when the view is recycled.
            itemView.getSelectIcon().setOnClickListener(new CartSkuSelectListener(this, sku, position));
            itemView.asView().setOnClickListener(new CartGoodsDetailListener(this, sku));
        }
    }
}
