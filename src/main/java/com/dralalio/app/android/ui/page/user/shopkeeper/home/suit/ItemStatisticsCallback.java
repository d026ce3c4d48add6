/*
 * Records click statistic 224 for the id passed to onValue, getting the statistics controller from
 * the adapter's context.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ValueCallback2;

class ItemStatisticsCallback implements ValueCallback2<String>{

    final ShopKeeperSuitAdapter adapter;

    ItemStatisticsCallback(ShopKeeperSuitAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onValue(String id) {
        StatisticsController.getInstance(adapter.context).statClickDefault(224, "", id);
    }
}
