/*
 * Applies the server's answer to a change of an SKU item. On success it copies the new SKU into
 * selectedSku when the skuId differs, stores the view's count, and commits the pending colour and
 * size indexes to the goods card. It then posts a SkuRefreshRunnable to the UI thread. On failure
 * it shows a toast, rolls the shown SKU and count back to selectedSku, and clears the pending
 * indexes.
 */
package com.dralalio.app.android.widget;

import android.text.TextUtils;

import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

/**
 * 服务器返回后更新UI
 */
class SkuUpdateCallback extends JsonResponseHandler {

    final OrderSKU sku;
    final SkuItemView itemView;

    SkuUpdateCallback(SkuItemView itemView, OrderSKU sku) {
        this.itemView = itemView;
        this.sku = sku;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (!TextUtils.equals(itemView.selectedSku.skuId, sku.skuId)) { //如果变换颜色信息
            itemView.copySku(itemView.selectedSku, sku);
        }

        itemView.selectedSku.count = itemView.count;

        // A value of -1 means there is no pending choice, so both indexes must be set before they
        // are applied. Once they become the selected indexes they are reset to -1, so a later
        // update does not apply them again.
        if (itemView.selectedSku.goodsCard.tempSelectColorIndex != -1 && itemView.selectedSku.goodsCard.tempSelectSizeIndex != -1) { //如果变换尺寸信息
            itemView.selectedSku.goodsCard.color = itemView.selectedSku.color;
            itemView.selectedSku.goodsCard.size = itemView.selectedSku.size;
            itemView.selectedSku.goodsCard.selectColorIndex = itemView.selectedSku.goodsCard
                    .tempSelectColorIndex;
            itemView.selectedSku.goodsCard.selectSizeIndex = itemView.selectedSku.goodsCard
                    .tempSelectSizeIndex;
            itemView.selectedSku.goodsCard.tempSelectColorIndex = -1;
            itemView.selectedSku.goodsCard.tempSelectSizeIndex = -1;
        }

        ((BaseActivity) itemView.context).runOnUiThread(new SkuRefreshRunnable(this));
    }

    @Override
    public void onFailure(Throwable error, String content) {
        String errorMsg = error.getMessage();

        // An error with an empty message falls back to a fixed resource string.
        if (TextUtils.isEmpty(errorMsg)) {
            ImageLoadUtils.showResToast(2131231365);
        } else {
            ImageLoadUtils.showToast(errorMsg);
        }

        // If the request was for a different SKU, the view is bound back to the one that is still
        // selected.
        if (!TextUtils.equals(itemView.selectedSku.skuId, sku.skuId)) {
            itemView.bindCount(itemView.selectedSku);
        }

        if (itemView.selectedSku.count != itemView.count) {
            itemView.counter.setCount(itemView.selectedSku.count);
        }

        itemView.selectedSku.goodsCard.tempSelectColorIndex = -1;
        itemView.selectedSku.goodsCard.tempSelectSizeIndex = -1;
    }
}
