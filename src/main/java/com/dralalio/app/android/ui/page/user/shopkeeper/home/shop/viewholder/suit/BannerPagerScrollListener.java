/*
 * On every scroll of the banner pager, rescales and fades each visible page by its offset from the
 * pager's left padding edge. Pages near that edge are drawn at up to full size and opacity. Pages
 * farther out move toward 0.9 scale and 0.5 alpha. Scroll state changes are ignored.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder.suit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class BannerPagerScrollListener extends RecyclerView.OnScrollListener {

    final ShopKeeperBannerSuitViewHolder holder;

    BannerPagerScrollListener(ShopKeeperBannerSuitViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int childCount = holder.mPager.getChildCount();
        //左边内边距长度
        int leftPicH = holder.mPager.getPaddingLeft();
        //缩放倍数
        float scale;
        for (int i = 0; i < childCount; i++) {
            View v = recyclerView.getChildAt(i);
            // Pages at or left of the padding edge shrink as they leave: scale is the share of the
            // width already past the edge. Left = padding - 50 with width 200 gives 0.25, so size
            // 1 - 0.25 * 0.1 = 0.975 and alpha 0.875.
            if (v.getLeft() <= leftPicH) {
                if (v.getLeft() >= leftPicH - v.getWidth()) {
                    scale = (leftPicH - v.getLeft()) * 1.0f / v.getWidth();
                } else {
                    //已经滑过去了
                    scale = 1f;
                }
                v.setScaleY(1 - scale * (1 - 0.9f));
                v.setScaleX(1 - scale * (1 - 0.9f));
                v.setAlpha(1 - scale * 0.5f);
            } else {
                // Pages right of the edge grow as they come in from the slot ending at pager width
                // minus padding. Scale 0 keeps them at 0.9 size and 0.5 alpha; scale 1 gives full
                // size.
                if (v.getLeft() <= recyclerView.getWidth() - leftPicH) {
                    //将要滑过来
                    scale = (recyclerView.getWidth() - leftPicH - v.getLeft()) * 1.0f / v.getWidth();
                } else {
                    //还没滑过来
                    scale = 0;
                }
                v.setScaleY(0.9f + scale * (1 - 0.9f));
                v.setScaleX(0.9f + scale * (1 - 0.9f));
                v.setAlpha(0.5f + scale * 0.5f);
            }

        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

}
