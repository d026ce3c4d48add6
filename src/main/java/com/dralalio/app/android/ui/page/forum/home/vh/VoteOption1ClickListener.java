/*
 * Handles a tap on the first vote option. It passes the card's related id, option 0's id, the
 * adapter position and index 0 to SectionVoteVH.postEventBus, then logs a click under id 267.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;

class VoteOption1ClickListener extends DebouncedClickListener {

    final SectionVoteVH holder;
    final ForumContentListModel model;
    final int position;

    VoteOption1ClickListener(SectionVoteVH holder, ForumContentListModel item, int position) {
        this.holder = holder;
        this.model = item;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {

        // The option id is read from the captured model at tap time, so the model must still hold
        // at least two options.
        holder.postEventBus(model.getRelatedId(), model.getOptions().get(0).getOptionId(),
                position, 0);
        //统计
        StatisticsController.getInstance(holder.mContext).statClickDefault(267,
                "0", (model.getType() + "_" + model.getRelatedId()));
    }
}
