/*
 * Opens the share chooser for the current channel from the top bar. It passes the loader's share
 * link, content, title and image plus the channel id. Nothing happens until the loader exists and
 * has a non-empty shareLink, so earlier taps are ignored.
 */
package com.dralalio.app.android.ui.page.forum.channel;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.chooser.CYZSShareViewChooser;

class ShareClickListener extends DebouncedClickListener {
	final ForumChannelActivity activity;

	ShareClickListener(ForumChannelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDebouncedClick(View v) {
		if (activity.channelLoader == null || TextUtils.isEmpty(activity.channelLoader.shareLink)) {
			return;
		}
		CYZSShareViewChooser.startChannelShare(activity, activity.channelLoader.shareLink, activity.channelLoader.shareContent, activity.channelLoader.shareTitle,
			activity.channelLoader.shareImage, String.valueOf(activity.channelId));
	}
}
