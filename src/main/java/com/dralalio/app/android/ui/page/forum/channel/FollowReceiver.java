/*
 * Listens for local follow broadcasts so ForumChannelActivity's header reflects follow changes to
 * its channel made while the page is not resumed. It acts only when several conditions hold: the
 * cyzs_follow_content action, the channel follow switch open, type 512, and an id equal to the
 * loaded channel's id. It then sets collected, moves collectCount by one, and redraws the button
 * and count label.
 */
package com.dralalio.app.android.ui.page.forum.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.utils.FollowViewUtils;

class FollowReceiver extends BroadcastReceiver {
	final ForumChannelActivity activity;

	FollowReceiver(ForumChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// While the page is in front it updates itself; only follow changes made elsewhere are applied here
		if (activity.isResumed) {
			return;
		}
		String action = intent.getAction();
		if (!AppContext.getFollowSwitch().isChannelOpen || !"cyzs_follow_content".equals(action)) {
			return;
		}
		String contentId = intent.getStringExtra("follow_content_id");
		int contentType = intent.getIntExtra("follow_content_type", 0);
		boolean isFollow = intent.getBooleanExtra("follow_is_follow", false);
		if (TextUtils.isEmpty(contentId) || contentType == 0) {
			return;
		}

		// Type 512 is the type that FollowCallback and UnfollowCallback send for this channel
		// page.
		if (contentType != 512) {
			return;
		}

		// Nothing can be updated until the loader exists and has parsed channel info.
		if (activity.channelLoader == null || activity.channelLoader.channel == null) {
			return;
		}

		ChannelInfo channel = activity.channelLoader.channel;

		if (contentId.equals(String.valueOf(channel.channelId))) {
			// followButton is assigned in onListReady, so it stays null until the list header has
			// been built.
			if (activity.followButton == null) {
				return;
			}
			channel.collected = isFollow;
			if (channel.collected) {
				// Example: a count of 10 with a follow broadcast becomes 11, and the label shows
				// 11; an unfollow broadcast takes it back to 10.
				channel.collectCount++;
				FollowViewUtils.updateFollowButtonState(context, activity.followButton, activity.followText, true);
			} else {
				channel.collectCount--;
				FollowViewUtils.updateFollowButtonState(context, activity.followButton, activity.followText, false);
			}
			activity.followCountText.setText(activity.resources.getString(R.string.collect_count, channel.collectCount));
		}

	}
}
