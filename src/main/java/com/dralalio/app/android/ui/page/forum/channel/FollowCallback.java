/*
 * Handles the server reply to a follow request from FollowClickListener. When data.success is 1,
 * it raises the channel's follow count and refreshes the count label on the UI thread. It then
 * broadcasts the change with type 512 and the channel id. Other outcomes only show a toast.
 */
package com.dralalio.app.android.ui.page.forum.channel;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.BroadcastSender;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

class FollowCallback extends JsonResponseHandler {
	final FollowClickListener parent;

	FollowCallback(FollowClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(JSONObject result) {
		JSONObject data = result.optJSONObject("data");
		// A reply without a data object shows no toast and leaves the collected flag as the click
		// listener set it.
		if (data != null) {
			boolean follow = (data.optInt("success") == 1);
			if (follow) {
				ImageLoadUtils.showToast("关注成功");
				parent.channelInfo.collectCount++;
				// runOnUiThread makes sure the TextView is touched only on the UI thread,
				// whichever thread delivers this callback.
				parent.activity.runOnUiThread(new FollowCountUpdater(this));
				BroadcastSender.sendFollowContentBroadcast(512, String.valueOf(parent.activity.channelId), true);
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
