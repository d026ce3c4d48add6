/*
 * Handles a debounced tap on one cell of the recommendation grid by logging a click statistic with
 * the grid row's tag name and opening the cell's link.
 */
package com.dralalio.app.android.ui.page.suit.tag.viewholder;

import android.view.View;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

import com.dralalio.app.android.ui.page.suit.tag.model.SuitListByTagAdapterModel$RecommendItemModel;
class RecommandClickListener extends DebouncedClickListener {
    final RecommandItemHolder recommendHolder;
    final RecommandItemVH itemHolder;

    RecommandClickListener(RecommandItemHolder recommendHolder, RecommandItemVH itemHolder) {
        this.recommendHolder = recommendHolder;
        this.itemHolder = itemHolder;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Both values are read at tap time: the tag name from the grid holder's current model and
        // the link from the recommend last bound to this cell, so a recycled cell opens its new
        // item.
        StatisticsController.getInstance(recommendHolder.holder.mContext).statClickDefault(256, "2", ""
                + ((SuitListByTagAdapterModel$RecommendItemModel) recommendHolder.holder.recommandItemModel).tagName);
        DeepLinkRouter.openUri(recommendHolder.recommend.link, recommendHolder.holder.mContext, true);
    }
}
