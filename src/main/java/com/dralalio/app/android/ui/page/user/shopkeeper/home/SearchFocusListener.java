package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;

class SearchFocusListener extends SafeClickListener {
  final SearchShopGoodsInputLay inputLay;

  SearchFocusListener(SearchShopGoodsInputLay inputLay) {
    this.inputLay = inputLay;
  }

  @Override
  public void onSafeClick(View v) {
    // Same effect as SearchEnterListener: switches the input to state 1.
    inputLay.setState(1);
  }
}
