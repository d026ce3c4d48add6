/*
 * Switches the view pager to the page of the tapped tab.
 */
package com.dralalio.app.android.ui.fragment;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 顶部滑动的Tabs
 */
class CateGoodsTabClickListener extends DebouncedClickListener {
    final CateGoodsWaterfallViewPagerFragment fragment;
    final int position;

    CateGoodsTabClickListener(CateGoodsWaterfallViewPagerFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        // A tap on the tab that is already current does nothing, so the same page is never set
        // twice.
        if (position != fragment.currentTab) {
            fragment.viewPager.setCurrentItem(position);
        }
    }
}
