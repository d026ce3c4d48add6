/*
 * Opens the platform's future-promise web page on a debounced tap and records a click statistic.
 */
package com.dralalio.app.android.ui.page.goods.detail.widget;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.web.CyzsWebActivity;

class FuturePromiseClickListener extends DebouncedClickListener {
    final GoodsDetailInfoLay lay;

    FuturePromiseClickListener(GoodsDetailInfoLay lay) {
        this.lay = lay;
    }

    @Override
    public void onDebouncedClick(View v) {
        // platformServiceInfo is a shared static field; while it is null the tap does nothing and
        // nothing is logged.
        if (AppContext.platformServiceInfo != null) {
            CyzsWebActivity.start(lay.context, AppContext.platformServiceInfo.futurePromiseLink, false, true);
            StatisticsController.getInstance(lay.context).statClickDefault(149, "1", "");
        }
    }
}
