/*
 * Handles the reply to uncollecting a full media object. A true data.result clears the collected
 * flag for its id in MediaDb, broadcasts with code 1 and posts a FOLLOW_FORUM_CHANNEL event. A
 * false one shows a toast, and HTTP failures are ignored.
 */
package com.dralalio.app.android.utils;

import com.dralalio.app.android.bean.CYZSMedia;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.db.MediaDb;
import com.dralalio.app.android.event.EventType;

import org.json.JSONException;
import org.json.JSONObject;

final class MediaUncollectCallback extends JsonResponseHandler {

    final CYZSMedia media;

    MediaUncollectCallback(CYZSMedia media) {
        this.media = media;
    }

    @Override
    public void onSuccess(JSONObject response) {
        if (response != null) {
            try {
                JSONObject data = response.getJSONObject("data");
                if (data.optBoolean("result")) {
                    MediaDb.setCollected(media.mediaId,false);
                    BroadcastSender.sendCollectThemeBroadcast(media.mediaId, 1);
                    // The follow flag sent is media.isCollected as the object currently holds it;
                    // this handler leaves that field unchanged.
                    MediaCollectHelper.postFollowEvent(EventType.FOLLOW_FORUM_CHANNEL,media.mediaId,media.isCollected);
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
