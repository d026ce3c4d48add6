/*
 * Records click event 214 whenever a GoodsMenuHorListView block reports a referer string, with an
 * empty third value. It performs no navigation itself.
 */
package com.dralalio.app.android.ui.page.shopping.category;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;

class GoodsMenuHorListener implements ResultCallback<String> {


    final GoodsCategoryViewPagerFragment fragment;

    GoodsMenuHorListener(GoodsCategoryViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String referer) {
        StatisticsController.getInstance(fragment.activity).statClickDefault(214, referer, "");
    }
}
