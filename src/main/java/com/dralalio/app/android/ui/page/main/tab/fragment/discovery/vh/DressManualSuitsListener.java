/*
 * Handles a tap on a suit image in a dress-manual sub item. It opens the suit model's link, then
 * reports a picture click carrying the title of the dress manual the holder currently shows.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketDressManualModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketDressManualSuitsModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

public final class DressManualSuitsListener extends DebouncedClickListener {
    final MarketDressManualSuitsModel model;
    final MarketDressManualSubVH holder;

    DressManualSuitsListener(MarketDressManualSuitsModel model, MarketDressManualSubVH holder) {
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View it) {
        DeepLinkRouter.openUri(this.model.getLink(), this.holder.mContext, true);
        // A missing dress manual does not stop tracking; the title argument simply becomes null.
        MarketDressManualModel item = this.holder.getDressManual();
        AnalyticsEvents.trackPicClick((item != null) ? item.getTitle() : null);
    }
}
