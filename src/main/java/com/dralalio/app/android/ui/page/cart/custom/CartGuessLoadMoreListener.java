/*
 * Bridges load-more events to a CartGuessGoodsLay: each loadMore call, whatever its LoadMoreState,
 * is reported as onLoadStarted on the layout's callback.
 */
package com.dralalio.app.android.ui.page.cart.custom;

import com.dralalio.app.android.widget.loadmore.LoadMoreListener;
import com.dralalio.app.android.widget.loadmore.LoadMoreState;

class CartGuessLoadMoreListener implements LoadMoreListener {

    final CartGuessGoodsLay guessGoodsLay;

    CartGuessLoadMoreListener(CartGuessGoodsLay guessGoodsLay) {
        this.guessGoodsLay = guessGoodsLay;
    }

    @Override
    public void loadMore(LoadMoreState state) {
        guessGoodsLay.callback.onLoadStarted();
    }

}
