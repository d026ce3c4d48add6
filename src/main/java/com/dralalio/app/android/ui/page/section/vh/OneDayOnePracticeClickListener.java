/*
 * Handles a debounced tap on a daily-practice row: opens the model's link through the deep-link
 * router, then logs a click statistic and a tracking event.
 */
package com.dralalio.app.android.ui.page.section.vh;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

class OneDayOnePracticeClickListener extends DebouncedClickListener {
    final ForumContentListModel model;
    final OneDayOnePracticeVH holder;

    OneDayOnePracticeClickListener(OneDayOnePracticeVH holder, ForumContentListModel value) {
        this.holder = holder;
        this.model = value;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(model.getLink(), holder.mContext, true);
        // The statistic gets the column id as a string and a label joining type and related id
        // with an underscore, so type 2 and id 15 give "2_15".
        StatisticsController.getInstance(holder.mContext).statClickDefault(267, model.getColumnId() + "", model.getType() + "_" + model.getRelatedId());
        EventStats.trackEventWithType("", "", "inspire", "detailClick", null);
    }
}
