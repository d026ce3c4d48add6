/*
 * Click handler that opens a stored url through DeepLinkRouter, using the adapter's context.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.utils.DeepLinkRouter;

class UrlClickListener implements View.OnClickListener {
	final GoodsAdapter owner;
	final String url;

	UrlClickListener(GoodsAdapter owner, String url) {
		this.owner = owner;
		this.url = url;
	}

	@Override
	public void onClick(View view) {
		// TextUtils.isEmpty covers both null and "", so rows without a link do nothing when
		// clicked.
		if (!TextUtils.isEmpty(this.url)) {
			DeepLinkRouter.openUri(this.url, owner.context, true);
		}
	}
}
