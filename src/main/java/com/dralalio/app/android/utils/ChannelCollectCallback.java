/*
 * Handles the reply to a collect request for one channel id. A true data.result marks the id
 * collected in MediaDb and broadcasts the change with code 0. A false result, an HTTP failure or a
 * network error each end in a toast.
 */
package com.dralalio.app.android.utils;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.db.MediaDb;

import org.json.JSONException;
import org.json.JSONObject;

final class ChannelCollectCallback extends JsonResponseHandler {

    /**
     * The same id keys both the local database update and the broadcast.
     */
    final String channelId;

    ChannelCollectCallback(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            try {
                JSONObject data = response.getJSONObject("data");
                if (data.optBoolean("result")) {
                    // The store changes only after the server reports result true.
                    MediaDb.setCollected(channelId,true);
                    BroadcastSender.sendCollectThemeBroadcast(channelId, 0);
                } else {
                    ImageLoadUtils.showToast("喜欢失败");
                }
            } catch (JSONException e) {
                LogUtil.error("collect e:", e);
            }
        }
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
        String errorMsg = e.getMessage();
        // A null or empty exception message falls back to the fixed failure text instead of an
        // empty toast.
        if (TextUtils.isEmpty(errorMsg)) {
            ImageLoadUtils.showToast("喜欢失败");
        }
        else {
            ImageLoadUtils.showToast(errorMsg);
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException error) {
        ImageLoadUtils.showToast("网络不可用");
    }

}
