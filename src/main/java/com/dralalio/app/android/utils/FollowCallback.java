/*
 * Handles the server reply to a follow request: it reads data.result, optionally toasts the
 * outcome, and on success notifies the listener and broadcasts that userId is now followed.
 */
package com.dralalio.app.android.utils;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class FollowCallback extends JsonResponseHandler {
    final boolean showToast;
    final FollowActionListener listener;
    final String userId;

    FollowCallback(boolean showToast, FollowActionListener listener, String userId) {
        this.showToast = showToast;
        this.listener = listener;
        this.userId = userId;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // A reply without data or result throws JSONException, which is only logged, so
            // neither the listener nor the broadcast fires.
            JSONObject dataObj = response.getJSONObject("data");
            boolean result = dataObj.getBoolean("result");
            if (showToast) {
                ImageLoadUtils.showToast(result ? "操作成功" : "操作失败");
            }
            // A false result still shows the failure toast when showToast is set, but it triggers
            // no callback or broadcast; the button was already rebound by the click listener.
            if (result) {
                if (listener != null) {
                    listener.onFollowed();
                }
                BroadcastSender.sendFollowUserBroadcast(userId, true);
            }
        } catch (JSONException e) {
            LogUtil.error("json exception", e);
        }
    }

    @Override
    public void onFailure(Throwable error, String errString) {
        // The error's own message is shown when it has one, otherwise the generic network string.
        String errMsg = error.getMessage();

        if (TextUtils.isEmpty(errMsg)) {
            ImageLoadUtils.showResToast(R.string.error_network_string);
        } else {
            ImageLoadUtils.showToast(errMsg);
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException networkErr) {
        ImageLoadUtils.showResToast(R.string.error_network_string);
    }
}
