package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.detail.DPYXNewDetailActivity;
import com.dralalio.app.android.utils.SuitUtils;

class GoodsDetailClickListener2 extends DebouncedClickListener {
	final GoodsAdapter owner;
	final int suitId;

	GoodsDetailClickListener2(GoodsAdapter owner, int suitId) {
		this.owner = owner;
		this.suitId = suitId;
	}

	@Override
	public void onDebouncedClick(View view) {
		// Opens the detail pager on the adapter items' suit keys, at the position held in suitId.
		// DetailClickListener sends the same call with an extra trailing 1.
		DPYXNewDetailActivity.startSuitList(owner.context, SuitUtils.toSuitKeyList(owner.items, 10, ""), suitId);
	}
}
