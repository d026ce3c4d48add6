/*
 * When run, scrolls the input layout's tag strip fully to the right so its right-hand end is in
 * view.
 */
package com.dralalio.app.android.ui.page.search.goods;

import android.view.View;

class ScrollToEndRunnable implements Runnable {
    final SearchGoodsInputLay owner;

    ScrollToEndRunnable(SearchGoodsInputLay searchGoodsInputLay) {
        owner = searchGoodsInputLay;
    }

    @Override
    public void run() {
        owner.tagScroll.fullScroll(View.FOCUS_RIGHT);
    }
}
