/*
 * Response handler for the statistic sent by GoodsShopImageClickListener: success writes a fixed
 * debug log line and failure is ignored. It keeps a reference to the listener that created it.
 */
package com.dralalio.app.android.ui.dialog;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class GoodsShopSkuStatCallback extends JsonResponseHandler {
    final GoodsShopImageClickListener parentListener;

    GoodsShopSkuStatCallback(GoodsShopImageClickListener goodsShopImageClickListener) {
        this.parentListener = goodsShopImageClickListener;
    }

    @Override
    public void onSuccess(JSONObject response) {
        LogUtil.debug("---> 统计点击SKU查看大图的次数和人数(0)");
    }

    @Override
    public void onFailure(Throwable error, String message) {
    }
}
