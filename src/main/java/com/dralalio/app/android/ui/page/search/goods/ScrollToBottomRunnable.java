package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

/**
 * Scrolls the input layout's tag strip to its end or, when made by the activity, the goods list to
 * its last item (so the next page loads and the filter guide can show).
 */
class ScrollToBottomRunnable implements Runnable {

    final SearchGoodsInputLay layout;

    final SearchGoodsActivity activity;

    ScrollToBottomRunnable(SearchGoodsActivity activity) {
        this.layout = null;
        this.activity = activity;
    }

    ScrollToBottomRunnable(SearchGoodsInputLay searchGoodsInputLay) {
        layout = searchGoodsInputLay;
        activity = null;
    }

    @Override
    public void run() {
        if (activity != null) {
            int count = activity.goodsAdapter.getItemCount();
            if (count > 0) {
                activity.goodsRecycler.scrollToPosition(count - 1);
            }
            return;
        }
        // Scrolls the tag strip fully to the right so the last chip is in view.
        layout.tagScroll.fullScroll(View.FOCUS_RIGHT);
    }
}
