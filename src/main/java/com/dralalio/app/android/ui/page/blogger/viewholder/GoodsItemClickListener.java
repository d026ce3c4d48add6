package com.dralalio.app.android.ui.page.blogger.viewholder;

import android.view.View;

import com.dralalio.app.android.ui.page.blogger.model.BloggerContentModel;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * Every item in the goods list opens the same model link.
 */
final class GoodsItemClickListener implements ItemClickListener {

	final BloggerGoodsVH holder;
	final BloggerContentModel model;

	GoodsItemClickListener(BloggerGoodsVH bloggerGoodsVH, BloggerContentModel bloggerContentModel) {
		this.holder = bloggerGoodsVH;
		this.model = bloggerContentModel;
	}

	@Override
	public final void onItemClick(int position, View view) {
		// The clicked position and view are not used.
		DeepLinkRouter.openUri(model.getLink(), this.holder.mContext, true);
	}
}
