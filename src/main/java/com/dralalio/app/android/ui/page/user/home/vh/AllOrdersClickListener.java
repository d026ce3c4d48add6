/*
 * Opens the full order list from the orders row, logging the click to two separate statistics
 * channels around the navigation.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.order.list.MyOrderActivity;

/**
 * 我的订单查看全部
 */

class AllOrdersClickListener extends DebouncedClickListener {

    final OrderVH holder;

    AllOrdersClickListener(OrderVH vh) {
        this.holder = vh;
    }

    @Override
    public void onDebouncedClick(View v) {
        //统计我的订单点击"查看全部"
        EventStats.trackEventWithType("mine", "orders", "mine", "click", null);
        // MyOrderActivity is started with no state argument, unlike the unpaid, unshipped,
        // received and to-evaluate listeners, which each pass a string resource to pick a list.
        MyOrderActivity.start(holder.mContext);

        //统计，我的订单
        StatisticsController.getInstance(holder.mContext).statClickDefault(234, "9", "");
    }

}
