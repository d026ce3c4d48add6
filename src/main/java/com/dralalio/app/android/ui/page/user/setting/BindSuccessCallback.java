/*
 * Handles the response to the phone-binding request for BindPhoneActivity. On success it marks the
 * shared AppContext.user as having a bound phone, takes the number from the activity's phone
 * input, then sends message 3 to the activity's handler. On failure it sends message 4 and shows a
 * toast.
 */
package com.dralalio.app.android.ui.page.user.setting;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class BindSuccessCallback extends JsonResponseHandler {
    final BindPhoneActivity activity;

    BindSuccessCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The user fields are set before message 3 is sent, so the handler sees the new number.
        AppContext.user.hadPhoneNumber = true;
        AppContext.user.userMobile = activity.phoneInput.getText().toString();
        activity.handler.sendEmptyMessage(3);
    }

    @Override
    public void onFailure(Throwable error, String errorCode) {
        activity.handler.sendEmptyMessage(4);
        String errorMsg = error.getMessage();
        // A null or empty error message falls back to the network-not-connected string.
        if (TextUtils.isEmpty(errorMsg)) {
            ImageLoadUtils.showToast(activity.getString(R.string.network_not_connect));
        } else {
            ImageLoadUtils.showToast(errorMsg);
        }
    }
}
