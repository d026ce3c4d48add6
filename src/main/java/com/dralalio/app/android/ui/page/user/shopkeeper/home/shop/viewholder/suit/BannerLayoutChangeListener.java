/*
 * After each layout of the banner pager, shrinks the side pages to 0.9 scale and 0.5 alpha, so the
 * pages start out looking the same way the scroll listener draws them. When fewer than three
 * children are laid out, the current position decides which of the first two children is dimmed.
 * Otherwise the first and third children are dimmed and the middle one is left as it is.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder.suit;

import android.view.View;

class BannerLayoutChangeListener implements View.OnLayoutChangeListener {

    final ShopKeeperBannerSuitViewHolder holder;

    BannerLayoutChangeListener(ShopKeeperBannerSuitViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ShopKeeperBannerSuitAdapter adapter = (ShopKeeperBannerSuitAdapter) holder.mPager.getAdapter();
        if (holder.mPager.getChildCount() < 3) {
            if (holder.mPager.getChildAt(1) != null) {
                // If the current position is a multiple of the item count, child 1 is dimmed,
                // otherwise child 0; with 3 items the starting position 1500 gives 1500 % 3 = 0,
                // so child 1 is dimmed.
                if (holder.mPager.getCurrentPosition() % adapter.getItems().size() == 0) {
                    holder.mPager.getChildAt(1).setScaleY(0.9f);
                    holder.mPager.getChildAt(1).setScaleX(0.9f);
                    holder.mPager.getChildAt(1).setAlpha(0.5f);
                } else {
                    holder.mPager.getChildAt(0).setScaleY(0.9f);
                    holder.mPager.getChildAt(0).setScaleX(0.9f);
                    holder.mPager.getChildAt(0).setAlpha(0.5f);

                }
            }
        } else {
            if (holder.mPager.getChildAt(0) != null) {
                holder.mPager.getChildAt(0).setScaleY(0.9f);
                holder.mPager.getChildAt(0).setScaleX(0.9f);
                holder.mPager.getChildAt(0).setAlpha(0.5f);
            }
            if (holder.mPager.getChildAt(2) != null) {
                holder.mPager.getChildAt(2).setScaleY(0.9f);
                holder.mPager.getChildAt(2).setScaleX(0.9f);
                holder.mPager.getChildAt(2).setAlpha(0.5f);
            }
        }
    }
}
