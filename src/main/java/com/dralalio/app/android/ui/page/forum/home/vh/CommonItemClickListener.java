/*
 * Handles a tap on a common-card item. It marks the item read in the model, in the title's
 * selected state and in ForumRecordDb, opens its link, and then reports the click to
 * StatisticsController and EventStats.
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

class CommonItemClickListener implements ItemClickListener {

    final ForumCommonVH holder;
    final ForumContentListModel model;

    CommonItemClickListener(ForumCommonVH holder, ForumContentListModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onItemClick(int position, View v) {
        model.setRecorded(true);
        //记录已读
        ImageLoadUtils.setSelectedState(holder.commonTitle, true);
        // The read record is keyed by the same related id and type pair that later forms the stat
        // label.
        ForumRecordDb.addRecord(model.getRelatedId(), model.getType());
        // The stat call passes the column id as text and a label built from type and related id.
        // For example, type 3 with id 42 gives "3_42".
        DeepLinkRouter.openUri(model.getLink(), holder.mContext, true);
        //统计
        StatisticsController.getInstance(holder.mContext)
                .statClickDefault(267, model.getColumnId() + "",
                        model.getType() + "_" + model.getRelatedId());
        //高级统计
        EventStats.trackEventWithType("", "", "inspire", "detailClick", null);
    }
}
