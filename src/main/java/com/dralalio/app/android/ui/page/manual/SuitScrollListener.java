/*
 * Keeps a running scroll offset by summing dy. From that one number it sets the header look: title
 * alpha, toolbar and search bar alpha and visibility, and the list overlay alpha. It also sets the
 * mask and the coverFlowFocused flag against zoomThreshold. collapseStart, collapseEnd and
 * zoomThreshold are read from SuitManualActivity on every event.
 */
package com.dralalio.app.android.ui.page.manual;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SuitScrollListener extends RecyclerView.OnScrollListener{
    final SuitManualActivity activity;
    SuitScrollListener(SuitManualActivity activity){
        this.activity = activity;
    }
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The offset is built only from the dy values seen here, not read from the view, and it is
        // clamped so it never drops below 0.
        activity.currentOffset = activity.currentOffset + dy;
        if (activity.currentOffset < 0) activity.currentOffset = 0;

        float percent = 0f;
        // Zone 1, from 0 to collapseStart: the header title fades out and the solid bar stays hidden.
        // For example, 50 of 200 gives title alpha 0.75.
        if (activity.currentOffset <= activity.collapseStart) {
            percent = (float) activity.currentOffset / activity.collapseStart;

            if (activity.manualAdapter.headerHolder != null){
                // Visibility is changed only when it differs from the wanted state, so repeated
                // scroll events do not reset it each time.
                if (activity.manualAdapter.headerHolder.titleView.getVisibility() != View.VISIBLE)
                    activity.manualAdapter.headerHolder.titleView.setVisibility(View.VISIBLE);
                activity.manualAdapter.headerHolder.titleView.setAlpha(1 - percent);
            }

            // In this zone the toolbar is fully opaque, the search bar is invisible with alpha 0,
            // and the overlay is clear.
            activity.toolbar.setAlpha(1f);
            activity.searchView.setAlpha(0f);
            activity.recyclerView.setOverlayAlpha(0);
            if (activity.searchView.getVisibility() != View.INVISIBLE)
                activity.searchView.setVisibility(View.INVISIBLE);

        } else if (activity.currentOffset <= activity.collapseEnd) {

            // Zone 2, up to collapseEnd: the clear bar fades out while the solid bar fades in.
            // the overlay takes an int alpha in 0..255, so percent 0.5 gives 127.
            percent = (float) (activity.currentOffset - activity.collapseStart) / activity.collapseStart;

            // Example: collapseStart 200 with offset 300 gives percent 0.5, so the toolbar alpha
            // is 0.5, the search bar alpha 0.5, and the overlay 127.
            activity.toolbar.setAlpha(1f - percent);
            if (activity.searchView.getVisibility() != View.VISIBLE)
                activity.searchView.setVisibility(View.VISIBLE);
            activity.searchView.setAlpha(percent);
            activity.recyclerView.setOverlayAlpha((int) (255f * percent));
            // From this zone on, the header title is kept invisible with alpha 0.
            if (activity.manualAdapter.headerHolder != null){
                if (activity.manualAdapter.headerHolder.titleView.getVisibility() != View.INVISIBLE)
                    activity.manualAdapter.headerHolder.titleView.setVisibility(View.INVISIBLE);
                activity.manualAdapter.headerHolder.titleView.setAlpha(0f);
            }
        } else {

            // Zone 3, past collapseEnd: only the solid bar is shown.
            activity.toolbar.setAlpha(0f);
            activity.searchView.setAlpha(1f);
            activity.recyclerView.setOverlayAlpha(255);
            if (activity.searchView.getVisibility() != View.VISIBLE)
                activity.searchView.setVisibility(View.VISIBLE);
            if (activity.manualAdapter.headerHolder != null){
                if (activity.manualAdapter.headerHolder.titleView.getVisibility() != View.INVISIBLE)
                    activity.manualAdapter.headerHolder.titleView.setVisibility(View.INVISIBLE);
                activity.manualAdapter.headerHolder.titleView.setAlpha(0f);
            }
        }
        // SuitListRunnable reads coverFlowFocused after a reload.
        if (activity.currentOffset > activity.zoomThreshold){
            // Above zoomThreshold the mask is shown and the flag set. At or below it, both are
            // cleared again on every scroll event.
            activity.coverFlowFocused = true;
            activity.headerMask.setVisibility(View.VISIBLE);
        } else {
            activity.coverFlowFocused = false;
            activity.headerMask.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}
