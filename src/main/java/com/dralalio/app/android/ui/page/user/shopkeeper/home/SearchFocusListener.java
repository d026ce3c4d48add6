/*
 * On a debounced click, puts the shop goods input layout into state 1, exactly as
 * SearchEnterListener does.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SearchFocusListener extends DebouncedClickListener {
  final SearchShopGoodsInputLay inputLay;

  SearchFocusListener(SearchShopGoodsInputLay inputLay) {
    this.inputLay = inputLay;
  }

  @Override
  public void onDebouncedClick(View v) {
    inputLay.setState(1);
  }
}
