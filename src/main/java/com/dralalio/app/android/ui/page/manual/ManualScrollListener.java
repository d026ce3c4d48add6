/*
 * Adds each scroll step to the owner's scrollY, with a floor of zero. It then moves the white
 * cover so that its top margin is spacerTop minus scrollY. Once scrollY passes threshold, the
 * cover's top margin is pinned at threshold.
 */
package com.dralalio.app.android.ui.page.manual;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

class ManualScrollListener extends RecyclerView.OnScrollListener {
    final SuitManualPullZoomRecyclerView owner;

ManualScrollListener(SuitManualPullZoomRecyclerView owner){
        super();
        this.owner=owner;
        }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        owner.scrollY += dy;
        // Clamped so that scrollY never goes negative.
        if (owner.scrollY < 0) {
            owner.scrollY = 0;
        }

        if (owner.scrollY > owner.threshold) {
            FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) owner.whiteCover.getLayoutParams();
            // Layout params are set only when the margin actually changes, which avoids a layout
            // pass on every scroll step.
            if (lp2.topMargin != owner.threshold) {
                lp2.topMargin = owner.threshold;
                owner.whiteCover.setLayoutParams(lp2);
            }
        } else {
            FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) owner.whiteCover.getLayoutParams();
            // Example: with spacerTop 320dp and scrollY 100dp, the margin is 220dp.
            lp2.topMargin = owner.spacerTop - owner.scrollY;
            owner.whiteCover.setLayoutParams(lp2);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

    }
}
