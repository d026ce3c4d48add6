/*
 * A Runnable posted by FollowCallback that writes the channel's updated follow count into the
 * activity's header label using the collect_count string.
 */
package com.dralalio.app.android.ui.page.forum.channel;

import com.dralalio.app.android.R;

class FollowCountUpdater implements Runnable {
	final FollowCallback parent;

	FollowCountUpdater(FollowCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.parent.activity.followCountText.setText(parent.parent.activity.resources.getString(R.string.collect_count, parent.parent.channelInfo.collectCount));
	}
}
