/*
 * When run, scrolls the layout's tag strip all the way to its right edge using fullScroll with
 * FOCUS_RIGHT.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.view.View;

class ScrollToBottomRunnable implements Runnable {
  final SearchShopGoodsInputLay inputLay;

  ScrollToBottomRunnable(SearchShopGoodsInputLay inputLay) {
    this.inputLay = inputLay;
  }

  @Override
  public void run() {
    inputLay.tagScroll.fullScroll(View.FOCUS_RIGHT);
  }
}
