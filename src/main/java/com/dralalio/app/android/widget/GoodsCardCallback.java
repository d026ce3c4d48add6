/*
 * Handles the server reply for a goods card. On success it parses the response's data object into
 * the selected SKU's goodsCard and calls orderToDataInCard with that SKU. On failure it shows a
 * fixed resource string as a toast.
 */
package com.dralalio.app.android.widget;

import com.dralalio.app.android.bean.CYZSGoodsCard;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

/**
 * GoodsCard 返回
 */
class GoodsCardCallback extends JsonResponseHandler {

    final SkuItemView itemView;

    GoodsCardCallback(SkuItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data;

        data = response.optJSONObject("data");

        itemView.selectedSku.goodsCard = CYZSGoodsCard.parseToObj(data);
        itemView.selectedSku.goodsCard.orderToDataInCard(itemView.selectedSku);
    }

    @Override
    public void onFailure(Throwable error, String content) {
        ImageLoadUtils.showToast(itemView.getContext().getString(2131231485));
    }
}
