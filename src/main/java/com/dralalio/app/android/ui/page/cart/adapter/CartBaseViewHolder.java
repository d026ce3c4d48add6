/*
 * Base row holder for the cart list: it keeps the adapter, and its default bind does nothing, so
 * each row type overrides it.
 */
package com.dralalio.app.android.ui.page.cart.adapter;

import android.view.View;

class CartBaseViewHolder {

    final CartSkuAdapter adapter;

    public CartBaseViewHolder(CartSkuAdapter adapter, View view) {
        this.adapter = adapter;
    }

    public void bind(Object obj, int position) {

    }

}
