/*
 * Handles taps on the cart icon of a recommended goods card. A product with exactly one SKU in
 * stock is added straight to the cart with quantity 1. A product with a null SKU list or several
 * SKUs opens the SKU dialog.
 */
package com.dralalio.app.android.ui.page.cart.VH;

import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.ArrayList;

class CartBuyClickListener extends DebouncedClickListener {
    final CartRecommendGoodsVH vh;

    CartBuyClickListener(CartRecommendGoodsVH vh) {
        this.vh = vh;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Only a list of size 1 skips the dialog. Both null and multi-SKU goods go to
        // showShopDialog.
        if (vh.mValue.getSku() != null && vh.mValue.getSku().size() == 1) {
            OrderSKU sku = vh.mValue.getSku().get(0);
            // Stock of 0 or below shows the no_stores toast and sends nothing.
            if (sku.stock > 0) {
                ArrayList<OrderSKU> mOrderSKUList = new ArrayList<>();
                // These two lines change the SKU object held by the bound model itself, giving it
                // the goods id and a fixed count of 1, which addToCart then sends.
                vh.mValue.getSku().get(0).goodsId = vh.mValue.getGoodsId();
                vh.mValue.getSku().get(0).count = 1;
                mOrderSKUList.addAll(vh.mValue.getSku());
                vh.addCardComplete(mOrderSKUList);
            } else {
                ImageLoadUtils.showToast(vh.mContext.getResources().getString(R.string.no_stores));
            }
        } else {
            vh.showShopDialog(vh.mValue);
        }

    }
}
