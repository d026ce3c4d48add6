/*
 * Handles the verify response for CaptchaActivity by posting the outcome to the UI thread. Load
 * failures and network errors show the same toast and clear the loading indicator.
 */
package com.dralalio.app.android.ui.page.captcha;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class CaptchaCallback extends JsonResponseHandler {


    final CaptchaActivity activity;

    CaptchaCallback(CaptchaActivity captchaActivity) {
        activity = captchaActivity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Only a result of exactly 1 counts as passed; any other value, including the 0 optInt
        // gives for an absent field, is a failure.
        boolean isRight = response.optJSONObject("data").optInt("result") == 1;
        activity.runOnUiThread(new VerifyResultRunnable(this, isRight));
    }

    @Override
    public void onFailure(Throwable error, String content) {
        ImageLoadUtils.showResToast(R.string.captcha_load_failed);
        activity.hideLoading();
    }

    @Override
    public void onNetworkError(NetworkErrorException networkErrorException) {
        ImageLoadUtils.showResToast(R.string.captcha_load_failed);
        activity.hideLoading();
    }
}
