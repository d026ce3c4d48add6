/*
 * Keeps a running vertical scroll offset in the fragment and turns it into the title alpha. The
 * alpha is the offset divided by the header height.
 */
package com.dralalio.app.android.ui.page.main.tab.market;

import android.support.v7.widget.RecyclerView;

public final class MarketScrollListener extends RecyclerView.OnScrollListener {
    final MarketTabFragment fragment;

    MarketScrollListener(MarketTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        MarketTabFragment.setScrollOffset(this.fragment, MarketTabFragment.getScrollOffset(this.fragment) + dy);
        // The offset is clamped at 0 so that scrolling back past the top never produces a negative
        // alpha. It is not capped at the upper end: offset 150 with a 300px header gives 0.5, and
        // offset 600 gives 2.
        if (MarketTabFragment.getScrollOffset(this.fragment) < 0) {
            MarketTabFragment.setScrollOffset(this.fragment, 0);
        }
        MarketTabFragment.setTitleAlpha(this.fragment, ((float) MarketTabFragment.getScrollOffset(this.fragment)) / MarketTabFragment.getHeaderHeight(this.fragment));
    }
}
