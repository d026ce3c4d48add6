package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

class ScrollToBottomRunnable implements Runnable {

    final SearchGoodsInputLay layout;

    ScrollToBottomRunnable(SearchGoodsInputLay searchGoodsInputLay) {
        layout = searchGoodsInputLay;
    }

    @Override
    public void run() {
        // Scrolls the tag strip fully to the right so the last chip is in view.
        layout.tagScroll.fullScroll(View.FOCUS_RIGHT);
    }
}
