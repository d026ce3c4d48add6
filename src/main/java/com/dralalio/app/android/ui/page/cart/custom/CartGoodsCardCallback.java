/*
 * Fetches the goods card for a cart item and opens the shop dialog once it arrives. On success the
 * response's "data" object becomes the card on the item's sku, the card is filled from that sku
 * and the dialog is shown; failures only show a toast.
 */
package com.dralalio.app.android.ui.page.cart.custom;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGoodsCard;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

/**
 * Callback for AJAX response when obtaining goods shop info. Handles success, failure.
 */
class CartGoodsCardCallback extends JsonResponseHandler {
    final CartSkuItemView itemView;

    CartGoodsCardCallback(CartSkuItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        itemView.sku.goodsCard = CYZSGoodsCard.parseToObj(data);
        itemView.sku.goodsCard.orderToDataInCard(itemView.sku);
        itemView.showGoodsShopDialog();
    }

    @Override
    public void onFailure(Throwable e, String s) {
        // The exception's own message is preferred; an empty or null one falls back to the
        // goods_card_failed text.
        String message = e.getMessage();
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showResToast(R.string.goods_card_failed);
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        // Network errors always use that generic text.
        ImageLoadUtils.showToast(itemView.getContext().getString(R.string.goods_card_failed));
    }
}
