/*
 * Handles the SMS code request. A success body whose data object has success true starts the
 * activity's wait countdown; any other body toasts a failure. Error content 7906 also reveals the
 * captcha.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class SmsCodeRequestCallback extends JsonResponseHandler {
    final GoodsDetailActivity activity;

    SmsCodeRequestCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject data) {
        // A null body does nothing at all.
        if (data != null) {
            JSONObject dataObj = data.optJSONObject("data");
            // A missing data object or missing success flag counts as failure, since optBoolean
            // defaults to false here.
            if (dataObj != null && dataObj.optBoolean("success", false)) {
                activity.waitCountDownTimer.start();
            } else {
                // request sms code failed
                ImageLoadUtils.showResToast(R.string.goods_purchase_get_verify_code_failed);
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // On a 7906 match the captcha is made visible, and the toast below still follows, so two
        // toasts can show in a row.
        if (TextUtils.equals(content, String.valueOf(7906))) {
            ImageLoadUtils.showResToast(R.string.goods_purchase_get_verify_code_failed);
            activity.setCaptchaVisible(true);
        }
        if (!TextUtils.isEmpty(error.getMessage()))
            ImageLoadUtils.showToast(error.getMessage());
        else ImageLoadUtils.showResToast(R.string.goods_purchase_get_verify_code_failed);
    }
}
