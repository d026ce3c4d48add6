/*
 * Moves the view pager to the page of the tapped tab.
 */
package com.dralalio.app.android.ui.fragment;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * 顶部滑动的Tabs
 */
class TagsGoodsTabClickListener extends DebouncedClickListener {

    final TagsgoodsWaterfallViewPagerFragment fragment;
    final int position;

    TagsGoodsTabClickListener(TagsgoodsWaterfallViewPagerFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Comparing with selectedTab means a tap on the current tab sets no page.
        if (position != fragment.selectedTab) {
            fragment.viewPager.setCurrentItem(position);
        }
    }
}
