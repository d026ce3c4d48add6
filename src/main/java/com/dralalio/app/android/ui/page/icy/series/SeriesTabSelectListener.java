/*
 * Passes a selected tab index to the pager's current ICYSeriesFragment, which reloads the list for
 * that page; with no current fragment nothing happens.
 */
package com.dralalio.app.android.ui.page.icy.series;

import com.dralalio.app.android.ui.base.fragment.BaseFragment;

class SeriesTabSelectListener implements com.dralalio.app.android.ui.page.search.shopGoods.TabSelectListener {
    final ICYSeriesViewPagerFragment fragment;

    SeriesTabSelectListener(ICYSeriesViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(int index) {
        BaseFragment baseFragment = fragment.getCurrentFragment();
        if (baseFragment != null) {
            ((ICYSeriesFragment) baseFragment).setPage(index);
        }
    }
}
