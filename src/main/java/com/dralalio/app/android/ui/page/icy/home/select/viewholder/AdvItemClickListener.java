/*
 * Handles a debounced tap on a horizontal-strip ad image: it opens the item's link through
 * DeepLinkRouter, then records a click statistic with code 245, the stat id and the item's
 * advertisement id.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class AdvItemClickListener extends DebouncedClickListener {

    final ICYSelectHorListItemVIewHolder itemHolder;
    final String statId;

    AdvItemClickListener(ICYSelectHorListItemVIewHolder itemHolder, String statId) {
        this.itemHolder = itemHolder;
        this.statId = statId;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Reads itemHolder.data when the tap happens, not when the listener is made, so the item
        // that is bound at that moment decides the target.
        DeepLinkRouter.openUri(itemHolder.data.link, itemHolder.mContext,true);
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(245, statId, String.valueOf(itemHolder.data.advertisementId));
    }
}
