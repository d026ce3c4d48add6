/*
 * Toggles following for the channel shown in ForumChannelActivity. It flips the collected flag and
 * the button state immediately, before any reply. It then calls collectChannel with 0 to unfollow
 * or 1 to follow, and passes the reply to UnfollowCallback or FollowCallback.
 */
package com.dralalio.app.android.ui.page.forum.channel;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.controller.ForumController;
import com.dralalio.app.android.utils.FollowViewUtils;

class FollowClickListener implements View.OnClickListener {
	final ForumChannelActivity activity;
	final ChannelInfo channelInfo;

	FollowClickListener(ForumChannelActivity activity, ChannelInfo channelInfo) {
		this.activity = activity;
		this.channelInfo = channelInfo;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		VdsAgent.onClick(this, v);
		// The flag changes at once, so a second tap before the reply arrives sends the opposite
		// request.
		if (channelInfo.collected) {
			channelInfo.collected = false;
			FollowViewUtils.updateFollowButtonState(activity, activity.followButton, activity.followText, false);
			// The count is not changed here; the callback adjusts collectCount only after a
			// successful reply.
			ForumController.getInstance(activity).collectChannel(0, String.valueOf(activity.channelId), new UnfollowCallback(this));
		} else {
			channelInfo.collected = true;
			FollowViewUtils.updateFollowButtonState(activity, activity.followButton, activity.followText, true);
			ForumController.getInstance(activity).collectChannel(1, String.valueOf(activity.channelId), new FollowCallback(this));
		}
	}
}
