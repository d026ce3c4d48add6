/*
 * Handles a tap on a suit-card item. It marks the item read in the model, on the holder's
 * testTitle view and in ForumRecordDb, opens its link, and logs the click under column "0" plus an
 * EventStats detailClick event.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.db.ForumRecordDb;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ImageLoadUtils;

class SuitItemClickListener implements ItemClickListener {

    final ForumSuitVH holder;
    final ForumContentListModel model;

    SuitItemClickListener(ForumSuitVH holder, ForumContentListModel model) {

        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onItemClick(int position, View v) {
        model.setRecorded(true);
        //记录已读
        ImageLoadUtils.setSelectedState(holder.testTitle, true);
        // The record pair of related id and type also forms the stat label further down.
        ForumRecordDb.addRecord(model.getRelatedId(), model.getType());
        // The leading empty string makes the label a string concatenation, so a numeric type is
        // not added to the '_' character code. For example, type 4 with id 9 gives "4_9".
        DeepLinkRouter.openUri(model.getLink(), holder.mContext, true);
        //statColumnId=0
        StatisticsController.getInstance(holder.mContext)
                .statClickDefault(267, "0", "" + model.getType() + '_' + model.getRelatedId());
        //高级统计
        EventStats.trackEventWithType("", "", "inspire", "detailClick", null);
    }
}
