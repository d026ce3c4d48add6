/*
 * One-shot pre-draw hook that sets the price and collect text views to the wider of their two
 * widths, so the two columns line up.
 */
package com.dralalio.app.android.ui.page.fashion.detail.viewholder;

import android.view.ViewTreeObserver;

/**
 * * 对齐price
 */
class GoodsBigPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final FashionGoodsBigVH holder;

    GoodsBigPreDrawListener(FashionGoodsBigVH holder) {
        this.holder = holder;
    }

    @Override
    public boolean onPreDraw() {
        int width = Math.max(holder.priceTextView.getWidth(), holder.collectTextView.getWidth());
        holder.priceTextView.setWidth(width);
        holder.collectTextView.setWidth(width);
        holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        // The listener is removed first so it runs only once. Returning false cancels this frame,
        // so the next draw uses the new widths.
        return false;
    }
}
