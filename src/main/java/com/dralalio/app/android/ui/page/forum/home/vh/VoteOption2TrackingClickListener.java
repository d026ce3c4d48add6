/*
 * Handles a tap on the second option of a ForumVoteVH card. It hands the related id, option 1's
 * id, the position and index 1 to the holder's postEventBus, and then sends two statistics calls.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;

class VoteOption2TrackingClickListener extends DebouncedClickListener {
    final ForumVoteVH voteHolder;
    final ForumContentListModel model;
    final int position;

    VoteOption2TrackingClickListener(ForumVoteVH voteHolder, ForumContentListModel model, int position) {

        this.voteHolder = voteHolder;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The model must hold at least two options because option 1's id is read on each tap.
        voteHolder.postEventBus(model.getRelatedId(), model.getOptions().get(1).getOptionId(),
                position, 1);
        //统计
        StatisticsController.getInstance(voteHolder.mContext).statClickDefault(267,
                "0", (model.getType() + "_" + model.getRelatedId()));
        // A second call logs under id 270 with the model's type, "5" and the related id passed as
        // separate arguments, not as one joined label.
        StatisticsController.getInstance(voteHolder.mContext).statClickNumericId(270,
                model.getType(), "5", model.getRelatedId());
    }
}
