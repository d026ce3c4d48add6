/*
 * Handles a tap on one recommendation row by logging a statistics click that carries the parent
 * model's tag name, then opening the row item's link through the deep-link router.
 */
package com.dralalio.app.android.ui.page.suit.tag.viewholder;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.DeepLinkRouter;

class RecommendClickListener extends DebouncedClickListener {
    final RecommendViewHolder viewHolder;
    final RecommandItemVH holder;

    RecommendClickListener(RecommendViewHolder viewHolder, RecommandItemVH holder) {
        this.viewHolder = viewHolder;
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        StatisticsController.getInstance(viewHolder.holder.mContext).statClickDefault(256, "2", viewHolder.holder.recommandItemModel.tagName + "");
        // The link is read when the tap happens, so it follows whichever item was last bound to
        // this row.
        DeepLinkRouter.openUri(viewHolder.recommend.link, viewHolder.holder.mContext, true);
    }
}
