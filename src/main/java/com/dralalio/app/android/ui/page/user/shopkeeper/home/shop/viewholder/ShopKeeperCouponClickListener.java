/*
 * On a debounced tap in the coupon row, asks the hosting ShopKeeperActivity to show its share
 * dialog.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.ShopKeeperActivity;

class ShopKeeperCouponClickListener extends DebouncedClickListener {

	final ShopKeeperCouponViewHolder holder;

	ShopKeeperCouponClickListener(ShopKeeperCouponViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onDebouncedClick(View view) {
		// The cast is guarded: if the holder's context is any other kind, the tap does nothing.
		if (holder.mContext instanceof ShopKeeperActivity) {
			((ShopKeeperActivity)holder.mContext).showShareDialog();
		}
	}
}
