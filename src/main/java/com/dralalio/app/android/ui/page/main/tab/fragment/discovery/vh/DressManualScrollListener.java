/*
 * Animates the visible pages of a dress-manual pager on each scroll callback. Every child's scale
 * and alpha is set between 1 and the holder's SCALE and ALPHA, according to where the child's left
 * edge sits against the pager's padding.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.widget.recyclerviewpager.RecyclerViewPager;

public final class DressManualScrollListener extends RecyclerView.OnScrollListener {
    final MarketDressManualVH holder;

    DressManualScrollListener(MarketDressManualVH holder) {
        this.holder = holder;
    }

    // Scales and fades each page by how far it sits from the padded left edge.
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int paddingLeft = ((RecyclerViewPager) this.holder.itemView.findViewById(R.id.suitRecyclerView)).getPaddingLeft();
        RecyclerViewPager pager = (RecyclerViewPager) this.holder.itemView.findViewById(R.id.suitRecyclerView);

        int i = 0;
        for (int lastIndex = pager.getChildCount() - 1; i <= lastIndex; ++i) {
            View it = pager.getChildAt(i);
            // A child at or left of the padding shrinks as it slides out. With paddingLeft 90 and
            // width 900, a child at left -360 gives percent (90+360)/900 = 0.5, halfway between 1
            // and SCALE; beyond one width past the padding, percent is fixed at 1.
            if (it.getLeft() <= paddingLeft) {
                float percent;
                if (it.getLeft() >= paddingLeft - it.getWidth()) {
                    percent = (float) (paddingLeft - it.getLeft()) * 1.0F / it.getWidth();
                } else {
                    percent = 1.0F;
                }

                it.setScaleY(1.0F - (1.0F - this.holder.SCALE) * percent);
                it.setScaleX(1.0F - (1.0F - this.holder.SCALE) * percent);
                it.setAlpha(1.0F - (1.0F - this.holder.ALPHA) * percent);
            } else {
                float percent;
                // A child right of the padding grows as it approaches. With a recycler width of
                // 1080, a child at left 540 gives percent (1080-90-540)/900 = 0.5; one starting
                // past width minus padding gets percent 0 and stays at SCALE and ALPHA.
                if (it.getLeft() <= recyclerView.getWidth() - paddingLeft) {
                    percent = (float) (recyclerView.getWidth() - paddingLeft - it.getLeft()) * 1.0F / it.getWidth();
                } else {
                    percent = 0.0F;
                }

                it.setScaleY(this.holder.SCALE + (1.0F - this.holder.SCALE) * percent);
                it.setScaleX(this.holder.SCALE + (1.0F - this.holder.SCALE) * percent);
                it.setAlpha(this.holder.ALPHA + percent * (1.0F - this.holder.ALPHA));
            }
        }

    }
}
