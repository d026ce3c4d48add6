/*
 * Records click event 214 whenever a GoodsMenuSingleView block reports a referer string, with an
 * empty third value. It performs no navigation itself.
 */
package com.dralalio.app.android.ui.page.shopping.category;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;

class GoodsMenuSingleListener implements ResultCallback<String> {


    final GoodsCategoryViewPagerFragment fragment;

    GoodsMenuSingleListener(GoodsCategoryViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String referer) {
        StatisticsController.getInstance(fragment.activity).statClickDefault(214, referer, "");
    }
}
