/*
 * Keeps a running total of a RecyclerView's horizontal scroll in the activity's scrollOffset.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.support.v7.widget.RecyclerView;

class NewGoodsGroupBuyScrollListener extends RecyclerView.OnScrollListener {
    final NewGoodsGroupBuyActivity activity;

    NewGoodsGroupBuyScrollListener(NewGoodsGroupBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dx is negative when the list scrolls back, so the sum tracks the net offset.
        activity.scrollOffset += dx;
    }
}
