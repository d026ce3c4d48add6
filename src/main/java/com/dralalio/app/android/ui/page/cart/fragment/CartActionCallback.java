package com.dralalio.app.android.ui.page.cart.fragment;

import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

/**
 * Handles the answer to the login dialog's code request. The resend countdown starts only when
 * data.success is true; a null response shows nothing.
 */
class CartActionCallback extends JsonResponseHandler {

    final CYZSCartFragment fragment;

    CartActionCallback(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject obj) {
        if (obj != null) {
            JSONObject dataObj = obj.optJSONObject("data");
            if (dataObj != null && dataObj.optBoolean("success", false)) {
                fragment.waitCountDownTimer.start();
            } else {
                ImageLoadUtils.showResToast(R.string.failed_cart_account);
            }
        }
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
        // error code 7906 asks for the captcha
        if (TextUtils.equals(errorResponse, String.valueOf(7906))) {
            ImageLoadUtils.showResToast(R.string.failed_cart_account);
            fragment.setCaptchaVisible(true);
        }
        // This toast shows on every failure, including the 7906 case handled above.
        if (!TextUtils.isEmpty(e.getMessage())) {
            ImageLoadUtils.showToast(e.getMessage());
        } else {
            ImageLoadUtils.showResToast(R.string.failed_cart_account);
        }
    }

}
