/*
 * Handles the JSON reply to a follow or unfollow request for the current topic. When the data
 * object has success equal to 1, it posts the count update to the UI thread and sends a follow
 * broadcast. Any other value in the data object shows the failure toast, a reply with no data
 * object shows nothing, and onFailure shows the failure toast.
 */
package com.dralalio.app.android.ui.page.fashion.topic;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class FollowCallback extends JsonResponseHandler {

    final FashionTopicDetailActivity activity;
    /**
     * Direction of the request, true for follow and false for unfollow; it picks the toast text,
     * the sign of the count change and the broadcast flag.
     */
    final boolean followed;
    final TopicInfo model;

    FollowCallback(FashionTopicDetailActivity activity, boolean followed, TopicInfo model) {
        this.activity = activity;
        this.followed = followed;
        this.model = model;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (data != null) {
            String message = followed ? "关注成功，可在首页关注列表获取最新动态" : "操作成功";
            int success = data.optInt("success");
            if (success == 1) {
                activity.runOnUiThread(new CollectCountUpdater(this));
                //发送通知
                int type = 256;
                // Type 256 is the exact value FollowReceiver requires before it applies the
                // change.
                BroadcastSender.sendFollowContentBroadcast(type, activity.topicId, followed);
            }
            ImageLoadUtils.showToast(success != 1 ? "操作失败" : message);
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        ImageLoadUtils.showToast("操作失败");
    }

}
