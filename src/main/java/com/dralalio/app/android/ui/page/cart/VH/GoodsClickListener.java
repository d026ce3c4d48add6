/*
 * Opens the bound product's link through DeepLinkRouter when the card is tapped, debounced against
 * repeated taps.
 */
package com.dralalio.app.android.ui.page.cart.VH;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class GoodsClickListener extends DebouncedClickListener {
    final CartRecommendGoodsVH vh;

    GoodsClickListener(CartRecommendGoodsVH vh) {
        this.vh = vh;
    }

    @Override
    public void onDebouncedClick(View v) {
        // mValue is read when the tap happens, so a recycled holder opens its current product.
        DeepLinkRouter.openUri(vh.mValue.getLink(), vh.mContext, false);
    }
}
