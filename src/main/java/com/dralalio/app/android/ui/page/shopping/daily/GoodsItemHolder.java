/*
 * Holder stored as a goods item view's tag by DailyGoodsAdapter.bindView.
 */
package com.dralalio.app.android.ui.page.shopping.daily;

import com.dralalio.app.android.widget.goodswidget.CYZSGoodsItemLay;

class GoodsItemHolder {
  CYZSGoodsItemLay goodsItemView;
  final DailyGoodsAdapter owner;

  GoodsItemHolder(DailyGoodsAdapter owner) {
    this.owner = owner;
  }
}
