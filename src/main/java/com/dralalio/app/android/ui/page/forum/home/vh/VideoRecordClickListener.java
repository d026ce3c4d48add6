/*
 * Handles a tap on a recommended video item: marks the model as recorded, shows the title in its
 * selected state, stores a record for the item's related id and type, opens its link and sends a
 * click statistic.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.db.ForumRecordDb;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ImageLoadUtils;

class VideoRecordClickListener implements ItemClickListener {
    final ForumVideoVH holder;
    final ForumContentListModel model;

    VideoRecordClickListener(ForumVideoVH holder, ForumContentListModel model) {
        this.holder = holder;
        this.model = model;
    }

    /**
     * The position and view arguments are unused; everything comes from the model given at
     * creation.
     */
    @Override
    public void onItemClick(int position, View view) {
        this.model.setRecorded(true);
        ImageLoadUtils.setSelectedState(this.holder.recommendTitle, true);
        ForumRecordDb.addRecord(this.model.getRelatedId(), this.model.getType());
        DeepLinkRouter.openUri(this.model.getLink(), this.holder.mContext, true);
        // The second argument is the column id as text and the third joins type and related id
        // with an underscore, so type 3 and id 120 give "3_120".
        StatisticsController.getInstance(this.holder.mContext).statClickDefault(267, this.model.getColumnId() + "", this.model.getType() + "_" + this.model.getRelatedId());
    }
}
