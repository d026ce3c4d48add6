package com.dralalio.app.android.ui.page.cart.fragment;

import android.widget.AbsListView;

class CartScrollListener implements AbsListView.OnScrollListener {

    final CYZSCartFragment fragment;

    CartScrollListener(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Recommendations are paged only after the user scrolls a cart that has items.
        if (fragment.userSkus != null && !fragment.userSkus.isEmpty() && fragment.guessGoodsLay != null && fragment.guessGoodsLay.canLoadMore()) {
            fragment.guessGoodsLay.checkLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // The end of the list is visible when, for example, 5 + 10 >= 15. The recommendations
        // footer then checks whether its next page is due, once the cart has loaded.
        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && fragment.guessGoodsLay != null && fragment.listReady) {
            fragment.guessGoodsLay.checkLoadMore();
        }
    }

}
