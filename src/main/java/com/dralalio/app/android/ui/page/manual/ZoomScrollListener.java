/*
 * Keeps a running total of the owner's vertical scroll and moves its content cover to match. The
 * cover's top margin equals coverTopMargin minus scrollY until scrollY passes minimumHeight, and
 * from then on it is held at minimumHeight.
 */
package com.dralalio.app.android.ui.page.manual;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

class ZoomScrollListener extends RecyclerView.OnScrollListener {


    final SuitManualPullZoomRecyclerView owner;


    ZoomScrollListener(SuitManualPullZoomRecyclerView owner) {

        this.owner = owner;
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        super.onScrollStateChanged(recyclerView, newState);
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        owner.scrollY += dy;

        // Clamping keeps the running total from going below zero.
        if (owner.scrollY < 0) owner.scrollY = 0;

        if (owner.scrollY > owner.minimumHeight) {

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) owner.contentCover.getLayoutParams();

            // The layout params are set only when the margin changes, so scrolling past the limit
            // does not request a layout on every event.
            if (params.topMargin != owner.minimumHeight) {
                params.topMargin = owner.minimumHeight;
                owner.contentCover.setLayoutParams(params);
            }
        } else {

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) owner.contentCover.getLayoutParams();
            // For example, a coverTopMargin of 500 and a scrollY of 120 give a top margin of 380.
            params.topMargin = owner.coverTopMargin - owner.scrollY;

            owner.contentCover.setLayoutParams(params);
        }
    }
}
