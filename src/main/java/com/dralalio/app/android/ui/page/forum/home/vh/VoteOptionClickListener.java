/*
 * On a debounced tap, posts an event through the holder with the item's related id, its first
 * option's id, the item position and 0, then sends two click statistics.
 */
package com.dralalio.app.android.ui.page.forum.home.vh;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.forum.home.model.ForumContentListModel;
import com.dralalio.app.android.ui.page.forum.home.model.ForumOptionModel;

class VoteOptionClickListener extends DebouncedClickListener {
    final ForumVoteVH holder;
    final ForumContentListModel model;
    final int position;

    VoteOptionClickListener(ForumVoteVH holder, ForumContentListModel model, int i) {
        this.holder = holder;
        this.model = model;
        this.position = i;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The option list must hold at least one entry, because get(0) is read on every tap.
        this.holder.postEventBus(this.model.getRelatedId(), this.model.getOptions().get(0).getOptionId(), this.position, 0);
        // The first statistic passes "0" as text and joins type and related id with an underscore,
        // so type 2 and id 45 give "2_45".
        StatisticsController.getInstance(this.holder.mContext).statClickDefault(267, "0", this.model.getType() + "_" + this.model.getRelatedId());
        // The second statistic passes type and related id as separate values with the literal "5"
        // between them.
        StatisticsController.getInstance(this.holder.mContext).statClickNumericId(270, this.model.getType(), "5", this.model.getRelatedId());
    }
}
