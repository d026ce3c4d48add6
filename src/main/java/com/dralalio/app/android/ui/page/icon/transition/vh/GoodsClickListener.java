/*
 * Opens the bound goods item's link through DeepLinkRouter when its row is clicked, using the
 * context of the view holder that created it. A null item passes a null link.
 */
package com.dralalio.app.android.ui.page.icon.transition.vh;

import android.view.View;

import com.dralalio.app.android.ui.page.icon.transition.model.TaobaoTransitionGoodsItemModel;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

final class GoodsClickListener implements ItemClickListener {
	@Override
	public final void onItemClick(int i, View view) {
		// The item and holder are captured when the row is bound, so a recycled row needs a new
		// listener to follow its new item.
		DeepLinkRouter.openUri(goodsItem == null ? null : goodsItem.getLink(), goodsVH.mContext, true);
	}

	final TaobaoTransitionGoodsItemModel goodsItem;
	final TaobaoTransitionGoodsVH goodsVH;

	GoodsClickListener(TaobaoTransitionGoodsVH goodsvh, TaobaoTransitionGoodsItemModel goodsItem) {

		this.goodsVH = goodsvh;
		this.goodsItem = goodsItem;
	}
}
