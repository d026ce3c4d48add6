/*
 * Scroll listener for the evaluate list that keeps a reference to the activity but only passes
 * onScrolled to the superclass, so it changes nothing.
 */
package com.dralalio.app.android.ui.page.order.evaluate;

import android.support.v7.widget.RecyclerView;

class GoodsEvaluateScrollListener extends RecyclerView.OnScrollListener {

    final GoodsEvaluateActivity activity;

    GoodsEvaluateScrollListener(GoodsEvaluateActivity func) {
        activity = func;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
