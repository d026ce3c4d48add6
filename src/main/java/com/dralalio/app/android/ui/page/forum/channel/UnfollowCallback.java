/*
 * Handles the server reply to an unfollow request from FollowClickListener. When data.success is
 * 1, it lowers the channel's follow count and refreshes the label on the UI thread. It then
 * broadcasts the change with type 512, the channel id and false. Other outcomes only show a toast.
 */
package com.dralalio.app.android.ui.page.forum.channel;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class UnfollowCallback extends JsonResponseHandler {
	final FollowClickListener parent;

	UnfollowCallback(FollowClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(JSONObject result) {
		JSONObject data = result.optJSONObject("data");
		// A reply without a data object shows no toast and keeps the collected flag as false, as
		// the click listener set it.
		if (data != null) {
			boolean follow = data.optInt("success") == 1;
			if (follow) {
				ImageLoadUtils.showToast("操作成功");
				parent.channelInfo.collectCount--;
				parent.activity.runOnUiThread(new UnfollowCountUpdater(this));
				BroadcastSender.sendFollowContentBroadcast(512, String.valueOf(parent.activity.channelId), false);
			} else {
				ImageLoadUtils.showToast("操作失败");

			}
		}

	}

	@Override
	public void onFailure(Throwable throwable, String source) {
		ImageLoadUtils.showToast("操作失败");

	}
}
