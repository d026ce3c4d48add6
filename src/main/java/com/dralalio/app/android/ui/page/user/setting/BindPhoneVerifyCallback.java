/*
 * Handles a verification response for BindPhoneActivity. A false or absent "success" flag in
 * "data" sends empty message 2 and disables sending a code on the UI thread; a true flag does
 * nothing here. Failure always sends message 2 and shows the error text or a fallback string.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.text.TextUtils;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class BindPhoneVerifyCallback extends JsonResponseHandler {
    final BindPhoneActivity activity;

    BindPhoneVerifyCallback(final BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        final JSONObject verifyContent = jsonObject.optJSONObject("data");
        // The default of false treats a missing "success" key the same as an explicit false.
        final boolean result = verifyContent.optBoolean("success", false);
        if (!result) {
            activity.handler.sendEmptyMessage(2);
            activity.runOnUiThread(new BindPhoneVerifyRunnable(this));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        final int errorCode = 7906;
        // Sending a code is re-enabled only when the failure content is exactly the text "7906";
        // any other content leaves it as it was.
        if (TextUtils.equals(content, String.valueOf(errorCode))) {
            activity.setSendCodeEnabled(true);
        }
        activity.handler.sendEmptyMessage(2);
        final String message = error.getMessage();
        if (TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(activity.getString(2131231485));
        } else {
            ImageLoadUtils.showToast(message);
        }
    }

}
