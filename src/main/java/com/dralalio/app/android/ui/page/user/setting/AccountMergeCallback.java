/*
 * Handles the account-merge response for BindPhoneActivity. On success the response is handed to
 * the activity's handler inside an AccountMergeRunnable. On failure a fixed failure toast is
 * shown, and the loading dialog is dismissed when one exists.
 */
package com.dralalio.app.android.ui.page.user.setting;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class AccountMergeCallback extends JsonResponseHandler {
    final BindPhoneActivity activity;

    AccountMergeCallback(final BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Posted to handler, so saving the user and stopping the countdown run on its thread.
        activity.handler.post(new AccountMergeRunnable(this, jsonObject));
    }

    @Override
    public void onFailure(Throwable throwable, String s) {
        ImageLoadUtils.showToast("合并失败");
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }
}
