/*
 * Handles a tap on a union card held by ForumUnionVH. It marks the item read in the model, the
 * union title and ForumRecordDb, opens its link, and records an EventStats detailClick event.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.db.ForumRecordDb;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ImageLoadUtils;

class UnionCardClickListener implements ItemClickListener {

    final ForumUnionVH holder;
    final ForumContentListModel model;

    UnionCardClickListener(ForumUnionVH holder, ForumContentListModel model) {

        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onItemClick(int position, View v) {
        model.setRecorded(true);
        //记录已读
        ImageLoadUtils.setSelectedState(holder.unionTitle, true);
        // The read record is stored under the model's related id and type.
        ForumRecordDb.addRecord(model.getRelatedId(), model.getType());
        // Unlike the other item listeners, this tap sends no StatisticsController call, only the
        // EventStats event below.
        DeepLinkRouter.openUri(model.getLink(), holder.mContext, true);
        //高级统计
        EventStats.trackEventWithType("", "", "inspire", "detailClick", null);
    }

}
