/*
 * Sizes grid cells in the CartGuessGoodsLay recycler view from the adapter's view type at each
 * position.
 */
package com.dralalio.app.android.ui.page.cart.custom;

import android.support.v7.widget.GridLayoutManager;

class CartGuessSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final CartGuessGoodsLay guessGoodsLay;

    CartGuessSpanSizeLookup(CartGuessGoodsLay guessGoodsLay) {
        this.guessGoodsLay = guessGoodsLay;
    }

    @Override
    public int getSpanSize(int position) {
        // Out-of-range positions, such as -1 or itemCount, get span 2 without asking the adapter
        // for a view type.
        if (position < 0 || position >= guessGoodsLay.recyclerView.getAdapter().getItemCount()) {
            return 2;
        }
        int type = guessGoodsLay.recyclerView.getAdapter().getItemViewType(position);
        // items of view type 3 take one column, all others span the full row
        if (type == 3) {
            return 1;
        } else {
            return 2;
        }
    }
}
