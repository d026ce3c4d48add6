/*
 * Opens the platform's future-promise web page in CyzsWebActivity on a debounced tap and then
 * records a click statistic. The holder is used only for its Context.
 */
package com.dralalio.app.android.ui.page.goods.detail.extra.viewHolder;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;

/**
 * 打开 futurePromiseLink 网页并统计点击
 */
class FuturePromiseClickListener extends DebouncedClickListener {

    final GoodsDetailExtraFixedViewHolder holder;

    FuturePromiseClickListener(GoodsDetailExtraFixedViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The link is read from AppContext.platformServiceInfo at click time, so it reflects
        // whatever value is stored there at the moment of the tap.
        CyzsWebActivity.start(holder.mContext, AppContext.platformServiceInfo.futurePromiseLink, false, true);
        StatisticsController.getInstance(holder.mContext).statClickDefault(149, "2", "");
    }
}
