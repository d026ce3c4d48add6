/*
 * On a debounced click, puts the shop goods input layout into state 1, the same call that
 * SearchFocusListener makes.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SearchEnterListener extends DebouncedClickListener {
  final SearchShopGoodsInputLay inputLay;

  SearchEnterListener(SearchShopGoodsInputLay inputLay) {
    this.inputLay = inputLay;
  }

  @Override
  public void onDebouncedClick(View v) {
    inputLay.setState(1);
  }
}
