/*
 * Handles a tap on a tag suit cell through DebouncedClickListener: it opens the bound model's
 * link, sends a default click stat using the app-wide context, and logs a waterfall item click.
 */
package com.dralalio.app.android.ui.page.main.home.viewholder;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class TagsClickListener extends DebouncedClickListener {

    final HomeSuitTagsVH mHolder;

    TagsClickListener(HomeSuitTagsVH holder) {
        mHolder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        // mData is read at tap time, so the link is the one from the last distinct model bound.
        DeepLinkRouter.openUri(mHolder.mData.link, mHolder.mContext, true);
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(262, "4", "");
        EventStats.trackEventWithType("", "", "homeWaterfall", "itemClick", null);
    }
}
