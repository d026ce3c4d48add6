/*
 * Moves the pager in GoodsViewPagerFragment to page 0, which createFragment builds with sort code
 * 1, when the first header tab is tapped.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class FirstTabClickListener extends DebouncedClickListener {

    final GoodsViewPagerFragment fragment;

    FirstTabClickListener(GoodsViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.viewPager.setCurrentItem(0);
    }
}
