/*
 * Response handler for the statistics call made after a coupon is used from the cart. Success only
 * writes a debug log, and failure is ignored.
 */
package com.dralalio.app.android.ui.page.cart.adapter;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class CartCouponCallback extends JsonResponseHandler {

    final CartCouponListener owner;

    CartCouponCallback(CartCouponListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject response) {
        LogUtil.debug("---> 统计通过购物车领券的张数和人数");
    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
