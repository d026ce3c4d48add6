/*
 * Click handler for a CartSkuItemView, run through DebouncedClickListener's onDebouncedClick; each
 * such click calls the item's requestGoodsCard.
 */
package com.dralalio.app.android.ui.page.cart.custom;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class CartSkuClickListener extends DebouncedClickListener {

    final CartSkuItemView itemView;

    CartSkuClickListener(CartSkuItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onDebouncedClick(View v) {
        itemView.requestGoodsCard();
    }
}
