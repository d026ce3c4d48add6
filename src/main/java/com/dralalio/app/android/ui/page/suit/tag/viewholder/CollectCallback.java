/*
 * Handles the server reply to a collect request sent by CollectToggleListener, which has already
 * marked the shared topItemModel collected and raised its count. A data object with success 1
 * keeps that state and broadcasts the follow for the tag id; any other data, or a request failure,
 * reverts the model.
 */
package com.dralalio.app.android.ui.page.suit.tag.viewholder;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class CollectCallback extends JsonResponseHandler {

    final CollectToggleListener toggleListener;

    CollectCallback(CollectToggleListener collectToggleListener) {
        toggleListener = collectToggleListener;
    }

    @Override
    public void onSuccess(JSONObject response) {
        final JSONObject data = response.optJSONObject("data");
        // With no data object the optimistic state stays and no toast appears.
        if (data != null) {
            // optInt gives 0 for a missing field, so that case counts as a rejection.
            boolean collectState = data.optInt("success") == 1;
            if (collectState) {
                ImageLoadUtils.showToast("关注成功");
                BroadcastSender.sendFollowContentBroadcast(
                        1024,
                        String.valueOf(toggleListener.holder.topItemModel.tagId), true);
            } else {
                ImageLoadUtils.showToast("操作失败");
                // Revert the optimistic collect
                toggleListener.holder.topItemModel.collectCount--;
                toggleListener.holder.topItemModel.isCollected = 0;
                toggleListener.holder.topItemModel.changed = true;

            }
        }

    }

    @Override
    public void onFailure(Throwable e, String error_msg) {
        ImageLoadUtils.showToast("操作失败");
        toggleListener.holder.topItemModel.collectCount--;
        toggleListener.holder.topItemModel.isCollected = 0;
        toggleListener.holder.topItemModel.changed = true;
    }
}
