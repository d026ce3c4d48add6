/*
 * Opens the link attached to a blogger item's avatar through the deep-link router when the avatar
 * is tapped. The debounced base class filters out repeated taps.
 */
package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.view.View;

import com.dralalio.app.android.bean.CYZSImage;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

public final class AvatarClickListener extends DebouncedClickListener {

	final BloggerDynamicNewVH holder;
	final BloggerContentModel model;

	AvatarClickListener(BloggerDynamicNewVH holder, BloggerContentModel model) {
		this.holder = holder;
		this.model = model;
	}

	@Override
	public void onDebouncedClick(View view) {
		CYZSImage avatar = this.model.getAvatar();
		// A missing avatar still calls the router, with a null link, instead of skipping the call.
		// The holder's context is read at click time.
		DeepLinkRouter.openUri((avatar != null) ? avatar.link : null, this.holder.mContext, true);
	}
}
