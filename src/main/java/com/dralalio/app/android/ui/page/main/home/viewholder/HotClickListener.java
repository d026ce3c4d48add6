/*
 * Handles a tap on a hot suit cell through DebouncedClickListener: it opens the bound model's
 * link, sends a default click stat and logs a waterfall item click.
 */
package com.dralalio.app.android.ui.page.main.home.viewholder;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class HotClickListener extends DebouncedClickListener {

    final HomeSuitHotVH mHolder;

    HotClickListener(HomeSuitHotVH holder) {
        mHolder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The link is read from the holder at tap time and passed on without checking whether it
        // is empty.
        DeepLinkRouter.openUri(mHolder.mData.link, mHolder.mContext, true);
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(262, "4", "");
        EventStats.trackEventWithType("", "", "homeWaterfall", "itemClick", null);
    }
}
