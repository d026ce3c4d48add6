/*
 * Handles a tap on a recommended section row: flags the model as recorded, sets the title's
 * selected state, stores a forum record, opens the link and logs a click statistic, with no
 * separate tracking event.
 */
package com.dralalio.app.android.ui.page.section.vh;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.db.ForumRecordDb;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ImageLoadUtils;

class SectionRecommendClickListener  implements ItemClickListener{

    final SectionRecommendVH holder;
    final ForumContentListModel model;
    SectionRecommendClickListener(SectionRecommendVH holder, ForumContentListModel value) {
        this.holder = holder;
        this.model = value;
    }

    @Override
    public void onItemClick(int postion, View v) {
        // SectionRecommendVH.bindTo reads isRecorded() to set the title's selected state, so this
        // flag keeps the row marked when it is rebound.
        model.setRecorded(true);
        ImageLoadUtils.setSelectedState(holder.recommendTitle, true);
        ForumRecordDb.addRecord(model.getRelatedId(), model.getType());
        DeepLinkRouter.openUri(model.getLink(), holder.mContext, true);
        StatisticsController.getInstance(holder.mContext).statClickDefault(267, model.getColumnId() + "", model.getType() + "_" + model.getRelatedId());
    }
}
