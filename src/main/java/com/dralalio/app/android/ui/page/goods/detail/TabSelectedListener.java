/*
 * Sends a click statistic with 235 when a tab is picked: code "8" for the second tab and "9" for
 * the third. Picking the first tab sends nothing.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.common.widget.tablayout.OnTabSelectedListener;

class TabSelectedListener implements OnTabSelectedListener {
    private final GoodsDetailFragment fragment;

    TabSelectedListener(GoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(int position) {
        if (position == 1) {
            StatisticsController.getInstance(AppContext.baseContext).statClickDefault(235, "8", "");
        } else if (position == 2) {
            StatisticsController.getInstance(AppContext.baseContext).statClickDefault(235, "9", "");
        }
    }

    /**
     * Leaving a tab sends no statistic.
     */
    @Override
    public void onTabUnselected(int position) {
    }
}
