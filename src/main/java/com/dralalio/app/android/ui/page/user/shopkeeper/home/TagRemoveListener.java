/*
 * Removes a tapped search tag from the input layout. With no tags left, it calls onSave or
 * showHotTags on the host page; otherwise it searches again with the remaining tag texts.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.goods.SearchGoodsActivity;
import com.dralalio.app.android.ui.page.search.shopGoods.SearchShopGoodsActivity;

class TagRemoveListener extends DebouncedClickListener {
  final SearchShopGoodsInputLay inputLay;

  TagRemoveListener(SearchShopGoodsInputLay inputLay) {
    this.inputLay = inputLay;
  }

  @Override
  public void onDebouncedClick(View v) {
    // The clicked view is the tag itself, so removing v drops that tag, and the child count below
    // is taken after the removal.
    inputLay.tagList.removeView(v);
    if (inputLay.tagList.getChildCount() == 0) {
      // Hosts other than the two search pages get only the view removal.
      if (inputLay.context instanceof SearchGoodsActivity) {
        ((SearchGoodsActivity)inputLay.context).onSave();
      } else if (inputLay.context instanceof SearchShopGoodsActivity) {
        ((SearchShopGoodsActivity)inputLay.context).showHotTags();
      }
    } else {
      // 有标签的情况下, 移除某个标签后, 直接根据标签+文字进行搜索
      if (inputLay.context instanceof SearchGoodsActivity) {
        ((SearchGoodsActivity)inputLay.context).setKeywords(inputLay.getTagTexts());
      } else if (inputLay.context instanceof SearchShopGoodsActivity) {
        ((SearchShopGoodsActivity)inputLay.context).searchKeywords(inputLay.getTagTexts());
      }
    }
  }
}
