/*
 * Receives the reply to the statistics call made after a successful claim. Success only writes a
 * debug log and failure is ignored, so neither outcome changes the coupon display.
 */
package com.dralalio.app.android.ui.page.chat.detail.item;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.LogUtil;

import org.json.JSONObject;

/**
 * 统计回调
 */
class ChatCouponStatCallback extends JsonResponseHandler {

    final ChatCouponStatusTask statusTask;

    ChatCouponStatCallback(ChatCouponStatusTask statusTask) {
        this.statusTask = statusTask;
    }

    @Override
    public void onSuccess(JSONObject response) {
        LogUtil.debug("---> 统计聊天页领取优惠券的次数");
    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
