/*
 * Click handler that opens the suit detail screen. It rebuilds the suit key list from owner.items
 * on each click, so the current adapter contents are used.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.view.View;

import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

class DetailClickListener implements View.OnClickListener {
	final GoodsAdapter owner;
	final int suitId;

	DetailClickListener(GoodsAdapter owner, int suitId) {
		this.owner = owner;
		this.suitId = suitId;
	}

	@Override
	public void onClick(View view) {
		// suitId is passed through unchanged. The false and 1 arguments are fixed for every click
		// from this listener.
		DPYXNewDetailActivity.startSuitListWithDemands(owner.context, SuitUtils.toSuitKeyList(owner.items, 10, ""), suitId, false, 1);
	}
}
