/*
 * Debounced row click that routes the link of the holder's current item through the deep-link
 * router, using the adapter's context.
 */
package com.dralalio.app.android.ui.page.icon.all.follow;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.icon.all.model.IconListInfo;
import com.dralalio.app.android.utils.DeepLinkRouter;

public final class LinkClickListener extends DebouncedClickListener {
	final FollowIconViewHolder holder;

	@Override
	public void onDebouncedClick(View view) {
		IconListInfo listInfo = holder.getListInfo();
		String link;
		// With no bound item, the router is still called, but with a null link.
		if (listInfo != null) {
			link = listInfo.getLink();
		} else {
			link = null;
		}

		DeepLinkRouter.openUri(link, IconInfoAdapter.getContext(this.holder.adapter), true);
	}

	LinkClickListener(FollowIconViewHolder holder) {
		super();
		this.holder = holder;
	}
}
