/*
 * Switches the goods pager to the page at index 3 on a debounced click.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class GoodsTabSwitchClickListener extends DebouncedClickListener {
    final GoodsViewPagerFragment fragment;

    GoodsTabSwitchClickListener(GoodsViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.viewPager.setCurrentItem(3);
    }
}
