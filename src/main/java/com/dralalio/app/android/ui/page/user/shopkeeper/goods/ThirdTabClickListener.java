/*
 * Moves the pager in GoodsViewPagerFragment to page 2, which createFragment builds with sort code
 * 4, when the third header tab is tapped.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ThirdTabClickListener extends DebouncedClickListener {

    final GoodsViewPagerFragment fragment;

    ThirdTabClickListener(GoodsViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.viewPager.setCurrentItem(2);
    }
}
