/*
 * Ignores the received string and records a default click statistic via the shared
 * StatisticsController singleton, using the application's base context.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ValueCallback2;

class GoodsTrackCallback implements ValueCallback2<String> {
    final GoodsDetailExtraGoodsViewHolder holder;

    GoodsTrackCallback(GoodsDetailExtraGoodsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onValue(String value) {
        // The arguments are fixed and the incoming value is never forwarded, so each call logs an
        // identical event.
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(235, "7","");
    }
}
