/*
 * Handles the captcha verification response for CaptchaActivity. A successful reply becomes a
 * boolean, true only when data.result equals 1, and is passed to VerifyResultRunnable on the UI
 * thread. Failures and network errors show the not-connected toast and hide the loading indicator.
 */
package com.dralalio.app.android.ui.page.captcha;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

/**
 * 验证回调
 */
class VerifyCallback extends JsonResponseHandler {

    final CaptchaActivity owner;

    VerifyCallback(CaptchaActivity captchaActivity) {
        this.owner = captchaActivity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        // A missing result field reads as 0 through optInt, so it counts as a failed verification.
        int result = data.optInt("result");
        boolean ok = result == 1;
        owner.runOnUiThread(new VerifyResultRunnable(this, ok));
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        ImageLoadUtils.showToast(R.string.network_not_connect);
        owner.hideLoading();
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        ImageLoadUtils.showToast(R.string.network_not_connect);
        owner.hideLoading();
    }
}
