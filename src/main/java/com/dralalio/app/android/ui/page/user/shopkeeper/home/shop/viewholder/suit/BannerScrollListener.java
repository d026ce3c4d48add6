/*
 * Scales and fades the banner pager's visible children on every scroll. A page whose left edge
 * sits at the left padding is drawn at full size and opacity, and neighbours shrink toward 0.9
 * scale and 0.5 alpha.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.shop.viewholder.suit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class BannerScrollListener extends RecyclerView.OnScrollListener {

    final ShopKeeperBannerSuitViewHolder holder;

    BannerScrollListener(ShopKeeperBannerSuitViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int childCount = holder.mPager.getChildCount();
        int paddingLeft = holder.mPager.getPaddingLeft();
        // Each visible child is recomputed on every scroll callback, so values never accumulate
        // between calls.
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            // scale 0.9 and alpha 0.5 at the sides, 1 in the center
            if (child.getLeft() <= paddingLeft) {
                float progress;
                // Progress here is how far the child has slid left past the padding edge, as a
                // fraction of its width.
                if (child.getLeft() >= paddingLeft - child.getWidth()) {
                    // With paddingLeft 100, width 200 and left 0, progress is 0.5, giving scale
                    // 0.95 and alpha 0.75.
                    progress = (float) (paddingLeft - child.getLeft())
                            / child.getWidth();
                } else {
                    // A child more than one width past the edge stays at the minimum 0.9 scale and
                    // 0.5 alpha.
                    progress = 1;
                }
                child.setScaleY(1 - progress * (1 - 0.9f));
                child.setScaleX(1 - progress * (1 - 0.9f));
                child.setAlpha(1 - progress * (1 - 0.5f));
            } else {
                float progress;
                // Progress on the right side grows as the child's left edge moves in from the
                // right padding boundary.
                if (child.getLeft() <= recyclerView.getWidth() - paddingLeft) {
                    // With a recycler width of 1000, paddingLeft 100, child width 200 and left
                    // 800, progress is 0.5, giving scale 0.95 and alpha 0.75.
                    progress = (float) ((recyclerView.getWidth() - paddingLeft) - child
                            .getLeft()) / child.getWidth();
                } else {
                    // A child starting beyond the right padding boundary gets the minimum scale
                    // and alpha.
                    progress = 0;
                }
                child.setScaleY(0.9f + (1 - 0.9f) * progress);
                child.setScaleX(0.9f + (1 - 0.9f) * progress);
                child.setAlpha(0.5f + (1 - 0.5f) * progress);
            }
        }

    }

}
