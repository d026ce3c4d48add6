/*
 * Receives the response to a coupon claim request for one coupon. A success is wrapped in a
 * CouponResultTask and posted on the owner view, so the UI update runs on the main thread. A
 * failure shows the error's message, or the net_error string when that message is empty.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.ui.page.chat.detail.model.ChatCoupon;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class CouponRequestCallback extends JsonResponseHandler {

    final ChatCouponItemLay owner;
    final ChatCoupon coupon;

    CouponRequestCallback(ChatCouponItemLay owner, ChatCoupon coupon){
        this.owner = owner;
        this.coupon = coupon;
    }

    @Override
    public void onSuccess(JSONObject response){
        owner.post(new CouponResultTask(this, response));
    }

    @Override
    public void onFailure(Throwable error, String content){
        ImageLoadUtils.showToast(TextUtils.isEmpty(error.getMessage()) ? owner.resources.getString(R.string.net_error) : error.getMessage());
    }
}
