/*
 * Takes a price range chosen in the price panel and stores it on the fragment's tab bar. It then
 * re-applies the current tab as sort type, hides the keyboard and calls applyFilter(true), which
 * reads that stored range.
 */
package com.dralalio.app.android.ui.page.shopping.category;

import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.FilterSelectCallback;

class FilterSelectionListener implements FilterSelectCallback {
    final GoodsCategoryViewPagerFragment fragment;

    FilterSelectionListener(GoodsCategoryViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterSelected(int filterMin, int filterMax) {
        fragment.filterTabLay.setFilterRange(filterMin, filterMax);
        fragment.filterTabLay.setSortType(fragment.filterTabLay.getCurrentTab());
        ImageLoadUtils.hideSoftInput(fragment.activity, fragment.contentView);
        fragment.applyFilter(true);
    }
}
