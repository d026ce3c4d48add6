package com.dralalio.app.android.ui.page.suit.tag.viewholder;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.UriRouter;

/**
 * Logs event 256 with source "2", shared with the media and suit clicks, then routes to the tapped
 * recommendation's link.
 */
class RecommendClickListener extends SafeClickListener {
    final RecommendViewHolder viewHolder;
    final RecommandItemVH holder;

    RecommendClickListener(RecommendViewHolder viewHolder, RecommandItemVH holder) {
        this.viewHolder = viewHolder;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The tag name comes from the row model bound at click time. The + "" turns a null tagName
        // into "null".
        StatisticsController.getInstance(viewHolder.holder.mContext).recordClickLogged(256, "2", viewHolder.holder.recommandItemModel.tagName + "");
        UriRouter.routeSimple(viewHolder.recommend.link, viewHolder.holder.mContext, true);
    }
}
