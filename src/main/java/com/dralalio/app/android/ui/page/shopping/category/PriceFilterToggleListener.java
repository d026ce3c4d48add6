/*
 * Handles the price panel's order toggle by hiding the keyboard and storing priceAsc on the tab
 * bar for the current tab. The list is not reloaded here; that waits for a filter selection or a
 * tab change.
 */
package com.dralalio.app.android.ui.page.shopping.category;

import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.widget.PriceToggleCallback;

class PriceFilterToggleListener implements PriceToggleCallback {
    final GoodsCategoryViewPagerFragment fragment;

    PriceFilterToggleListener(GoodsCategoryViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onToggle(boolean priceAsc) {
        ImageLoadUtils.hideSoftInput(fragment.activity, fragment.contentView);
        fragment.filterTabLay.setPriceState(priceAsc, fragment.filterTabLay.getCurrentTab());
    }
}
