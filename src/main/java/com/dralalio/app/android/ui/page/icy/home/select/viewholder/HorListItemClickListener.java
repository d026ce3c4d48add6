/*
 * Debounced click handler for a horizontal-list item that opens the item's deep link and then
 * records a click statistic tagged with the source string and the item's advertisement id.
 */
package com.dralalio.app.android.ui.page.icy.home.select.viewholder;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

class HorListItemClickListener extends DebouncedClickListener {

    final ICYSelectHorListItemVIewHolder itemHolder;
    final String source;

    /**
     * The adapter's extra becomes the source passed to the statistics call.
     */
    HorListItemClickListener(ICYSelectHorListItemVIewHolder itemHolder, String extra) {
        super();
        this.itemHolder = itemHolder;
        this.source = extra;
    }
    @Override
    public void onDebouncedClick(View view) {
        // Holder data is read at click time, so a recycled holder reports its current item.
        DeepLinkRouter.openUri(itemHolder.data.link, itemHolder.mContext, true);
        StatisticsController.getInstance(AppContext.baseContext).statClickDefault(245, source,
                String.valueOf(itemHolder.data.advertisementId));
    }
}
