package com.dralalio.app.android.ui.page.cart.fragment;

import android.widget.AbsListView;

class CartScrollListener implements AbsListView.OnScrollListener {

    final CYZSCartFragment fragment;

    CartScrollListener(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // A pending recommendation display is shown only after the user scrolls a cart that has
        // items.
        if (fragment.skuList != null && !fragment.skuList.isEmpty() && fragment.recommendHelper != null && fragment.recommendHelper.hasPendingShow()) {
            fragment.recommendHelper.setShowing(true);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // The end of the list is visible when, for example, 5 + 10 >= 15. Load-more appears only
        // on recommendation page 1, after the cart has loaded.
        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && fragment.recommendHelper != null && fragment.recommendPage == 1 && fragment.cartLoaded) {
            fragment.recommendHelper.showLoadMore();
        } else {
            fragment.recommendHelper.hideLoadMore();
        }
    }

}
