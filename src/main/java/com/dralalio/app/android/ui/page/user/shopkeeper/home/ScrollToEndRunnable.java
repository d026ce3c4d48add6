/*
 * Scrolls the tag row's horizontal scroll view fully to the right, meant to be posted so it runs
 * after layout.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.view.View;

class ScrollToEndRunnable implements Runnable {

    final SearchShopGoodsInputLay inputLay;

    ScrollToEndRunnable(SearchShopGoodsInputLay inputLay) {

        this.inputLay = inputLay;
    }

    @Override
    public void run() {
        inputLay.tagScrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
