/*
 * Handles the statistics call made after a successful coupon claim. It writes a debug log on
 * success and does nothing on failure.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

class CouponStatCallback extends JsonResponseHandler {

    final CouponResultTask task;

    CouponStatCallback(CouponResultTask task){
        this.task = task;
    }

    @Override
    public void onSuccess(JSONObject response){
        LogUtil.debug("---> 统计聊天页领取优惠券的次数");
    }

    @Override
    public void onFailure(Throwable error, String content){}
}
