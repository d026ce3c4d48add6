package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * Opens the model's "more" link through the deep link router, using the holder's context.
 */
public final class GoodsMoreClickListener extends DebouncedClickListener {

	final BloggerGoodsVH holder;

	final BloggerContentModel model;

	GoodsMoreClickListener(BloggerGoodsVH bloggerGoodsVH, BloggerContentModel bloggerContentModel) {
		this.holder = bloggerGoodsVH;
		this.model = bloggerContentModel;
	}

	@Override
	public void onDebouncedClick(View view) {
		// The link is read from the model at tap time.
		DeepLinkRouter.openUri(this.model.getMoreLink(), this.holder.mContext, true);
	}
}
