/*
 * Removal counterpart of the channel collect handler. A true data.result clears the collected flag
 * for the id in MediaDb and broadcasts with code 1. A false one shows a toast, and HTTP failures
 * are ignored.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.db.MediaDb;

import org.json.JSONException;
import org.json.JSONObject;

final class ChannelUncollectCallback extends JsonResponseHandler {

    final String channelId;

    ChannelUncollectCallback(String channelId) {
        this.channelId = channelId;
    }


    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            try {
                // getJSONObject throws when data is absent, so that reply ends in the catch block
                // and is only logged.
                JSONObject data = response.getJSONObject("data");
                if (data.optBoolean("result")) {
                    MediaDb.setCollected(channelId, false);
                    BroadcastSender.sendCollectThemeBroadcast(channelId, 1);
                } else {
                    ImageLoadUtils.showToast("取消喜欢失败");
                }
            } catch (JSONException e) {
                LogUtil.error("remove collect e:", e);
            }
        }
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
    }

}
