/*
 * Handles the "more outfits" action of a dress-manual section. It opens the section model's
 * more-link, then reports the click with the module id, boxed to Integer, and the section title.
 * Both values come from the model passed in at construction.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketDressManualModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

public final class DressManualMoreClickListener extends DebouncedClickListener {
    final MarketDressManualVH holder;
    final MarketDressManualModel model;

    DressManualMoreClickListener(MarketDressManualVH holder, MarketDressManualModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View it) {
        DeepLinkRouter.openUri(this.model.getMoreLink(), this.holder.mContext, true);
        AnalyticsEvents.trackMoreOutfitsClick(Integer.valueOf(this.model.moduleId), this.model.getTitle());
    }
}
