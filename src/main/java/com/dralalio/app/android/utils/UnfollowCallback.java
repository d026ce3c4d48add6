/*
 * Counterpart of FollowCallback for unfollow requests: on a true data.result it calls onUnfollowed
 * and broadcasts userId with false.
 */
package com.dralalio.app.android.utils;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.R;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class UnfollowCallback extends JsonResponseHandler {
    final boolean showToast;
    final FollowActionListener listener;
    final String userId;

    UnfollowCallback(boolean showToast, FollowActionListener listener, String userId) {
        this.showToast = showToast;
        this.listener = listener;
        this.userId = userId;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // Missing data or result fields end in a logged JSONException with no toast, callback
            // or broadcast.
            JSONObject dataObj = response.getJSONObject("data");
            boolean result = dataObj.getBoolean("result");
            if (showToast) {
                ImageLoadUtils.showToast(result ? "操作成功" : "操作失败");
            }
            // A false result only shows the failure toast when showToast is set; the button has
            // already been rebound as not followed by the click listener.
            if (result) {
                if (listener != null) {
                    listener.onUnfollowed();
                }
                BroadcastSender.sendFollowUserBroadcast(userId, false);
            }
        } catch (JSONException e) {
            LogUtil.error("json exception", e);
        }
    }

    @Override
    public void onFailure(Throwable error, String errString) {
        // Unlike FollowCallback, every failure shows the generic network string rather than the
        // error's own message.
        ImageLoadUtils.showResToast(R.string.error_network_string);
    }

    @Override
    public void onNetworkError(NetworkErrorException networkErr) {
        ImageLoadUtils.showResToast(R.string.error_network_string);
    }
}
