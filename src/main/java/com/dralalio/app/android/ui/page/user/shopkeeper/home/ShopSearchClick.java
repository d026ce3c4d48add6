/*
 * Opens the in-shop goods search for the page's userId and then records click statistic 223 with
 * empty extra fields.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.search.shopGoods.SearchShopGoodsActivity;

class ShopSearchClick extends DebouncedClickListener {
    final ShopKeeperActivity activity;

    ShopSearchClick(ShopKeeperActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        SearchShopGoodsActivity.launch(activity, activity.userId);
        StatisticsController.getInstance(activity).statClickDefault(223, "", "");
    }
}
