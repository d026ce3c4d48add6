/*
 * Tracks the list's vertical scroll on the fragment and fades the title with it.
 */
package com.dralalio.app.android.ui.page.user.home;

import android.support.v7.widget.RecyclerView;

class MinePageScrollListener extends RecyclerView.OnScrollListener {

    final MinePageFragment fragment;

    MinePageScrollListener(MinePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Adds each dy to the offset and floors it at zero, so dy -30 at offset 10 gives 0, alpha
        // 0 and a hidden title.
        fragment.scrollOffset += dy;
        if (fragment.scrollOffset < 0) fragment.scrollOffset = 0;
        fragment.updateTitleAlpha((float) fragment.scrollOffset / fragment.scrollRange);
    }
}
