/*
 * A Runnable posted by UnfollowCallback that writes the channel's lowered follow count into the
 * activity's header label using the collect_count string.
 */
package com.dralalio.app.android.ui.page.forum.channel;

import com.dralalio.app.android.R;

class UnfollowCountUpdater implements Runnable {
	final UnfollowCallback callback;

	UnfollowCountUpdater(UnfollowCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.parent.activity.followCountText.setText(callback.parent.activity.resources.getString(R.string.collect_count, callback.parent.channelInfo.collectCount));
	}
}
