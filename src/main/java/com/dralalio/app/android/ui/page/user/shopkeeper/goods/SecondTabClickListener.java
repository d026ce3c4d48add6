/*
 * Moves the pager in GoodsViewPagerFragment to page 1, which createFragment builds with sort code
 * 2, when the second header tab is tapped.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class SecondTabClickListener extends DebouncedClickListener {

    final GoodsViewPagerFragment fragment;

    SecondTabClickListener(GoodsViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.viewPager.setCurrentItem(1);
    }
}
