/*
 * Applies the server's answer to a sku edit of a cart item. On success it adjusts the global cart
 * count and the goods card, then posts a SkuUpdateRunnable to the UI thread; on failure the view
 * is redrawn from its unchanged sku.
 */
package com.dralalio.app.android.ui.page.cart.custom;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.OrderSKU;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

/**
 * Callback for AJAX response when updating a sku in the cart. Handles success and failure.
 */
class CartSkuUpdateCallback extends JsonResponseHandler {
    final CartSkuItemView itemView;
    /**
     * The edited sku sent to the server; itemView.sku keeps the old values until SkuUpdateRunnable
     * copies this one over.
     */
    final OrderSKU sku;

    CartSkuUpdateCallback(CartSkuItemView itemView, OrderSKU sku) {
        this.itemView = itemView;
        this.sku = sku;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The difference is added before the copy overwrites the old count, e.g. going from 2 to 5
        // adds 3 and from 5 to 1 subtracts 4.
        AppContext.userCartCount += (sku.count - itemView.sku.count);
        if (itemView.sku.goodsCard != null) {
            itemView.sku.goodsCard.color = sku.color;
            itemView.sku.goodsCard.size = sku.size;
        }
        ((BaseActivity) itemView.context).runOnUiThread(new SkuUpdateRunnable(this));
    }

    @Override
    public void onFailure(Throwable e, String s) {
        String message = e.getMessage();
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showResToast(R.string.error_network);
        } else {
            ImageLoadUtils.showToast(message);
        }
        // Rebinding from itemView.sku puts back the count and spec shown before the edit.
        itemView.updateCounter(itemView.sku);
        itemView.bindSkuInfo(itemView.sku);
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        ImageLoadUtils.showResToast(R.string.error_network);
        itemView.updateCounter(itemView.sku);
        itemView.bindSkuInfo(itemView.sku);
    }
}
