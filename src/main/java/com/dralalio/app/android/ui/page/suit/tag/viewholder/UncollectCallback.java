/*
 * Handles the reply to an uncollect request, the reverse of CollectCallback. CollectToggleListener
 * has already cleared isCollected and lowered the count; success 1 keeps that and broadcasts the
 * unfollow with false, while any other data, or a request failure, restores isCollected and the
 * count.
 */
package com.dralalio.app.android.ui.page.suit.tag.viewholder;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class UncollectCallback extends JsonResponseHandler {

    final CollectToggleListener toggleListener;

    UncollectCallback(CollectToggleListener collectToggleListener) {
        toggleListener = collectToggleListener;
    }

    @Override
    public void onSuccess(JSONObject response) {
        final JSONObject data = response.optJSONObject("data");
        if (data != null) {
            // A missing success field reads as 0 and takes the revert branch.
            boolean collectState = data.optInt("success") == 1;
            if (collectState) {
                ImageLoadUtils.showToast("操作成功");
                BroadcastSender.sendFollowContentBroadcast(
                        1024,
                        String.valueOf(toggleListener.holder.topItemModel.tagId), false);
            } else {
                ImageLoadUtils.showToast("操作失败");
                // Revert the optimistic uncollect
                toggleListener.holder.topItemModel.collectCount++;
                toggleListener.holder.topItemModel.isCollected = 1;
                toggleListener.holder.topItemModel.changed = true;

            }
        }
    }

    @Override
    public void onFailure(Throwable e, String error_msg) {
        ImageLoadUtils.showToast("操作失败");
        // The revert writes 1, not the earlier value, so a model that held e.g. 2 comes back as 1.
        toggleListener.holder.topItemModel.collectCount++;
        toggleListener.holder.topItemModel.isCollected = 1;
        toggleListener.holder.topItemModel.changed = true;

    }
}
