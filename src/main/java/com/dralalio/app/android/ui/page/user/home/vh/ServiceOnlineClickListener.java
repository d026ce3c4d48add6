/*
 * Handles a tap on the online customer-service item: it logs a CS event, opens the feedback page
 * through a deep link, then records the click with StatisticsController.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 客服-在线客服点击事件
 */

class ServiceOnlineClickListener implements ItemClickListener {

    final ServiceOnlineVH holder;

    ServiceOnlineClickListener(ServiceOnlineVH vh) {
        this.holder = vh;
    }

    /**
     * The item position and view are passed in, but nothing here reads them.
     */
    @Override
    public void onItemClick(int pos, View v) {
        //统计"在线客服"
        EventStats.trackEventWithType("mine", "CS", "mine", "click", null);
        DeepLinkRouter.openUri("cyzs://feedback", holder.mContext, true);

        //统计，客服模块"在线客服"
        StatisticsController.getInstance(holder.mContext).statClickDefault(234, "11", "");
    }

}
