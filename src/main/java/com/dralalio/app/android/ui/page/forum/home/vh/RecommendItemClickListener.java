/*
 * Handles a tap on a recommend-card item. It marks the item read in the model, the recommend title
 * and ForumRecordDb, opens the item's link, and reports the click to StatisticsController and
 * EventStats.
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

class RecommendItemClickListener implements ItemClickListener{

    final ForumRecommendVH holder;
    final ForumContentListModel model;

    RecommendItemClickListener(ForumRecommendVH holder, ForumContentListModel model) {

        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onItemClick(int position, View v) {
        model.setRecorded(true);
        //记录已读
        ImageLoadUtils.setSelectedState(holder.recommendTitle, true);
        // The read record uses the related id and type, which are the values that also build the
        // stat label.
        ForumRecordDb.addRecord(model.getRelatedId(), model.getType());
        // The link opens before either stat call. The label joins type and related id with "_", so
        // type 2 with id 7 logs "2_7" under the model's column id.
        DeepLinkRouter.openUri(model.getLink(), holder.mContext, true);
        //统计
        StatisticsController.getInstance(holder.mContext)
                .statClickDefault(267, model.getColumnId() + "",
                        model.getType() + "_" + model.getRelatedId());
        //高级统计
        EventStats.trackEventWithType("", "", "inspire", "detailClick", null);
    }
}
