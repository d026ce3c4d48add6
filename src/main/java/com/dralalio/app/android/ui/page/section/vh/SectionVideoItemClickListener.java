/*
 * Handles a debounced tap on a video row outside the play button: opens the link, logs a click
 * statistic, marks the item as recorded on the model, title and record store, and logs a tracking
 * event.
 */
package com.dralalio.app.android.ui.page.section.vh;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.db.ForumRecordDb;
import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ImageLoadUtils;

class SectionVideoItemClickListener extends DebouncedClickListener {
    final SectionVideoVH holder;

    SectionVideoItemClickListener(SectionVideoVH holder) {
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Reads holder.value at tap time rather than a captured model, so the tap acts on whatever
        // item the holder was last bound to.
        DeepLinkRouter.openUri(holder.value.getLink(), holder.mContext, true);
        StatisticsController.getInstance(holder.mContext).statClickDefault(267, holder.value.getColumnId() + "", holder.value.getType() + "_" + holder.value.getRelatedId());
        holder.value.setRecorded(true);
        ImageLoadUtils.setSelectedState(holder.videoTitle, true);
        ForumRecordDb.addRecord(holder.value.getRelatedId(), holder.value.getType());
        EventStats.trackEventWithType("", "", "inspire", "detailClick", null);
    }
}
