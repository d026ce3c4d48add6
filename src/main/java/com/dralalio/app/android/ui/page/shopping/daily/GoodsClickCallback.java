/*
 * Per-item click callback that ignores the uri it receives and forwards the bound goods' id to the
 * adapter's clickCallback, doing nothing when none is set.
 */
package com.dralalio.app.android.ui.page.shopping.daily;

import com.dralalio.app.android.bean.CYZSGoods;
import com.dralalio.app.android.listener.ResultCallback;

class GoodsClickCallback implements ResultCallback<String> {
  final DailyGoodsAdapter owner;
  final CYZSGoods goods;

  GoodsClickCallback(DailyGoodsAdapter owner, CYZSGoods goods) {
    this.owner = owner;
    this.goods = goods;
  }

  @Override
  public void onResult(String uri) {
    if (owner.clickCallback != null) {
      owner.clickCallback.onResult(goods.goodsId);
    }
  }
}
