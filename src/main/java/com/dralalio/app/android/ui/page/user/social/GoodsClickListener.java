/*
 * Click handler for the new-goods tip in a social list row. A click starts AllGoodsActivity for
 * the bound user's id, using the adapter's context.
 */
package com.dralalio.app.android.ui.page.user.social;

import android.view.View;

import com.dralalio.app.android.bean.CYZSUser.SocialUser;
import com.dralalio.app.android.ui.page.user.shopkeeper.goods.AllGoodsActivity;

class GoodsClickListener implements View.OnClickListener {

	final SocialUserAdapter adapter;
	final SocialUser user;

	GoodsClickListener(SocialUserAdapter adapter, SocialUser user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		AllGoodsActivity.start(adapter.context, user.userId);
	}
}
