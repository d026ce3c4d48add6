/*
 * Click handler that toggles a suit's collected state through CollectUtils. It passes along the
 * clicked view, plus the icon and count views captured when the listener was built.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralalio.app.android.bean.CYZSSuit;
import com.dralalio.app.android.utils.CollectUtils;

class SuitCollectClickListener2 implements View.OnClickListener {
	final GoodsAdapter owner;
	final ImageView collectIcon;
	final TextView countView;
	final CYZSSuit suit;

	SuitCollectClickListener2(GoodsAdapter owner, ImageView collectIcon, TextView countView, CYZSSuit suit) {
		this.owner = owner;
		this.collectIcon = collectIcon;
		this.countView = countView;
		this.suit = suit;
	}

	@Override
	public void onClick(View view) {
		// These views and this suit are fixed at construction. A recycled row needs a fresh
		// listener, or the click would act on the earlier suit.
		CollectUtils.toggleSuitCollect(view, this.collectIcon, this.countView, this.suit, true);
	}
}
