/*
 * Runnable that clicks the price filter button through clickFilter and then stores false under the
 * FILTER_FIRST preference.
 */
package com.dralalio.app.android.ui.page.search.goods;

import com.dralalio.app.android.utils.PrefsUtils;

class ResetFilterTask implements Runnable {
    final SearchGoodsActivity activity;

    ResetFilterTask(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.clickFilter(activity.priceFilterButton);
        PrefsUtils.putBoolean("FILTER_FIRST", false);
    }
}
