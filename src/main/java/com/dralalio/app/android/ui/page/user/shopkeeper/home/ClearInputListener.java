/*
 * Handles the clear button of the goods search input. It empties the text box, lets the hosting
 * search page reset itself, and then calls setInputText on the layout with an empty list.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.goods.SearchGoodsActivity;
import com.dralalio.app.android.ui.page.search.shopGoods.SearchShopGoodsActivity;

import java.util.ArrayList;

class ClearInputListener extends DebouncedClickListener {
  final SearchShopGoodsInputLay inputLay;

  ClearInputListener(SearchShopGoodsInputLay inputLay) {
    this.inputLay = inputLay;
  }

  @Override
  public void onDebouncedClick(View v) {
    // 清空键盘输入文字
    inputLay.searchInput.setText("");
    // Only the two search pages are handled here; any other host gets just the cleared text and
    // the empty-list call.
    if (inputLay.context instanceof SearchGoodsActivity) {
      ((SearchGoodsActivity)inputLay.context).resetFilter();
    } else if (inputLay.context instanceof SearchShopGoodsActivity) {
      // 显示搜索热词
      ((SearchShopGoodsActivity)inputLay.context).showHotTags();
    }
    inputLay.setInputText(new ArrayList<String>());
  }
}
