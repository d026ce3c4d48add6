/*
 * Shows the share dialog of the hosting ShopKeeperActivity when the coupon strip is tapped.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.shopkeeper.home.ShopKeeperActivity;

class CouponClickListener extends DebouncedClickListener{
    final ShopKeeperCouponViewHolder holder;

    CouponClickListener(ShopKeeperCouponViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The cast is guarded: if the holder's context is not a ShopKeeperActivity, for example a
        // wrapped context, the tap does nothing.
        if (holder.mContext instanceof ShopKeeperActivity)
            ((ShopKeeperActivity) holder.mContext).showShareDialog();
    }
}
