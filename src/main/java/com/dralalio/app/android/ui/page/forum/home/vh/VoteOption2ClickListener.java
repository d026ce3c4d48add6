/*
 * Handles a tap on the second vote option. It posts the related id, option 1's id, the position
 * and index 1 through SectionVoteVH.postEventBus, and then logs a click under id 267.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;

class VoteOption2ClickListener extends DebouncedClickListener {

    final SectionVoteVH holder;
    final ForumContentListModel model;
    final int position;

    VoteOption2ClickListener(SectionVoteVH voteHolder, ForumContentListModel item, int position) {
        this.holder = voteHolder;
        this.model = item;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Index 1 tells subscribers that the second option was chosen. The label joins type and
        // related id, so type 6 with id 12 gives "6_12".
        holder.postEventBus(model.getRelatedId(), model.getOptions().get(1).getOptionId(),
                position, 1);
        //统计
        StatisticsController.getInstance(holder.mContext).statClickDefault(267,
                "0", (model.getType() + "_" + model.getRelatedId()));
    }
}
