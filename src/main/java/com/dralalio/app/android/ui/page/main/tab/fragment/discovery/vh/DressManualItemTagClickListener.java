/*
 * Handles a tap on a dress-manual item's tag. It opens the item's link, then reports a more-label
 * click carrying the tag name and the title of the dress manual the holder shows.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketDressManualItemModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketDressManualModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

public final class DressManualItemTagClickListener extends DebouncedClickListener {
    final MarketDressManualSubVH holder;
    final MarketDressManualItemModel model;

    DressManualItemTagClickListener(MarketDressManualSubVH holder, MarketDressManualItemModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View it) {
        DeepLinkRouter.openUri(this.model.getLink(), this.holder.mContext, true);
        String labelName = this.model.getTagName();
        // The holder may not hold a dress manual; in that case the title is sent as null rather
        // than the event being skipped.
        MarketDressManualModel dressManual = this.holder.getDressManual();
        AnalyticsEvents.trackMoreLabelClick(labelName, dressManual != null ? dressManual.getTitle() : null);
    }
}
