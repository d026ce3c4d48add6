/*
 * Handles the reply to collecting a full media object. A true data.result marks the media id
 * collected in MediaDb, broadcasts with code 0 and posts a FOLLOW_FORUM_CHANNEL event through
 * MediaCollectHelper. A rejection or failure surfaces as a toast.
 */
package com.dralalio.app.android.utils;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.db.MediaDb;
import com.dralalio.app.android.event.EventType;

import org.json.JSONException;
import org.json.JSONObject;

final class MediaCollectCallback extends JsonResponseHandler {
    final CYZSMedia media;

    MediaCollectCallback(CYZSMedia media) {
        this.media = media;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            try {
                JSONObject data = response.getJSONObject("data");
                if (data.optBoolean("result")) {
                    // The store update, the broadcast and the event all run only after the server
                    // confirms, in this order.
                    MediaDb.setCollected(media.mediaId,true);
                    BroadcastSender.sendCollectThemeBroadcast(media.mediaId, 0);
                    // The follow flag is media.isCollected as it stands on the object; this
                    // handler does not change that field.
                    MediaCollectHelper.postFollowEvent(EventType.FOLLOW_FORUM_CHANNEL,media.mediaId,media.isCollected);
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
        // A null or empty message falls back to the fixed failure text.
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
