/*
 * Keeps the activity's scrollOffset equal to the running sum of horizontal scroll deltas (dx) of
 * the RecyclerView it is attached to.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.support.v7.widget.RecyclerView;

class ActivityScrollListener extends RecyclerView.OnScrollListener {
    final NewGoodsGroupBuyActivity activity;


    ActivityScrollListener(NewGoodsGroupBuyActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        activity.scrollOffset += dx;
    }
}
