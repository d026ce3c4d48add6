/*
 * Handles a tap on a common section row through the item-click interface: marks the item as read
 * on the model, on the title view and in the forum record store, then opens its link and logs a
 * click statistic and a tracking event.
 */
package com.dralalio.app.android.ui.page.section.vh;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.db.ForumRecordDb;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ImageLoadUtils;

class SectionCommonClickListener  implements ItemClickListener{

    final SectionCommonVH holder;
    final ForumContentListModel model;
    SectionCommonClickListener(SectionCommonVH holder, ForumContentListModel value) {
        this.holder = holder;
        this.model = value;
    }

    @Override
    public void onItemClick(int postion, View v) {
        // Marking happens before the link opens, so the model flag, title state and stored record
        // are all set even if the opened page takes over at once.
        model.setRecorded(true);
        ImageLoadUtils.setSelectedState(holder.commonTitle, true);
        ForumRecordDb.addRecord(model.getRelatedId(), model.getType());
        DeepLinkRouter.openUri(model.getLink(), holder.mContext, true);
        StatisticsController.getInstance(holder.mContext).statClickDefault(267, model.getColumnId() + "", model.getType() + "_" + model.getRelatedId());
        EventStats.trackEventWithType("", "", "inspire", "detailClick", null);
    }
}
