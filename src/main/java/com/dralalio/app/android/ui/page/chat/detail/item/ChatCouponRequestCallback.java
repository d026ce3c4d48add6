/*
 * Handles the reply to a coupon claim request. On success, the reply and this callback are wrapped
 * in ChatCouponStatusTask and handed to the item layout's post, and that task updates the coupon.
 * On failure, only a toast is shown.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.chat.detail.model.ChatCoupon;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

/**
 * 请求领取优惠卷的回调
 */
class ChatCouponRequestCallback extends JsonResponseHandler {

    final ChatCouponItemLay itemLay;

    /**
     * The claimed coupon, kept so the status task can store the result on it and check that the
     * layout still shows it.
     */
    final ChatCoupon coupon;

    ChatCouponRequestCallback(ChatCouponItemLay itemLay, ChatCoupon coupon) {
        this.itemLay = itemLay;
        this.coupon = coupon;
    }

    @Override
    public void onSuccess(JSONObject response) {
        itemLay.post(new ChatCouponStatusTask(this, response));
    }

    @Override
    public void onFailure(Throwable e, String err) {
        // Shows the exception's message when it has text; a null or empty message falls back to
        // the network-not-connected string.
        ImageLoadUtils.showToast(TextUtils.isEmpty(e.getMessage()) ? itemLay.resources.getString(R.string.network_not_connect) : e.getMessage());
    }
}
