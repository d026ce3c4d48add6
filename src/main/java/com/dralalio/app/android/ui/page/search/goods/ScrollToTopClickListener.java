package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ScrollToTopClickListener extends DebouncedClickListener {
    final SearchGoodsActivity activity;

    ScrollToTopClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A pageIndex of 1 selects gridRecycler, and any other value selects goodsRecycler. Only
        // that list returns to position 0.
        if (activity.dataAccessor.pageIndex == 1) {
            activity.gridRecycler.scrollToPosition(0);
        } else {
            activity.goodsRecycler.scrollToPosition(0);
        }
    }
}
