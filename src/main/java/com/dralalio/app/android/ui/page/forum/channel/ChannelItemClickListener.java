/*
 * Handles a tap on a channel row. With no link it opens ForumChannelActivity for the channel id.
 * Otherwise it routes the link through DeepLinkRouter and, for type 1 channels, also sends a
 * statistics click with ChannelStatCallback as the handler.
 */
package com.dralalio.app.android.ui.page.forum.channel;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class ChannelItemClickListener extends DebouncedClickListener {
	final ChannelViewHolder holder;
	final ChannelInfo channelInfo;

	ChannelItemClickListener(ChannelViewHolder holder, ChannelInfo channelInfo) {
		this.holder = holder;
		this.channelInfo = channelInfo;
	}

	@Override
	public void onDebouncedClick(View v) {
		// Both a null and an empty link take the in-app channel page branch.
		if (TextUtils.isEmpty(channelInfo.link)) {
			ForumChannelActivity.start(holder.adapter.context, String.valueOf(channelInfo.channelId));
		} else {
			DeepLinkRouter.openUri(channelInfo.link, holder.adapter.context, true);
			if (channelInfo.type == 1) {
				StatisticsController.getInstance(holder.adapter.context).statClickWithSubType(
					175, String.valueOf(channelInfo.channelId), "", new ChannelStatCallback(this));
			}

		}
	}
}
