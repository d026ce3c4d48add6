/*
 * Binds a group's bottom order-summary row from its CartSkuBottomInfo and the adapter's edit flag.
 */
package com.dralalio.app.android.ui.page.cart.adapter;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.ui.page.cart.custom.CartSkuBottomItemLay;

class CartBottomViewHolder extends CartBaseViewHolder {

    final CartSkuAdapter adapter3;
    CartSkuBottomItemLay bottomView;

    public CartBottomViewHolder(CartSkuAdapter adapter, View view) {
        super(adapter, view);
        adapter3 = adapter;
        bottomView = (CartSkuBottomItemLay) view.findViewById(R.id.cart_bottom_summary);
    }

    @Override
    public void bind(Object obj, int position) {
        if (obj instanceof CartSkuBottomInfo) {
            // The position-based tag is how CartCouponListener and CartSkuSelectListener find this
            // row through findViewWithTag. Objects that are not CartSkuBottomInfo are skipped.
            bottomView.setTag("skuBottom_" + position);
            CartSkuBottomInfo bottom = (CartSkuBottomInfo) obj;
            bottomView.bind(bottom, adapter3.editStatus);
        }
    }

}
