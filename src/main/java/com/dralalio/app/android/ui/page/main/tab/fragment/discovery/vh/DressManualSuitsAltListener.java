/*
 * Handles a tap on one suit image of a dress-manual sub item. It opens the suit model's link, then
 * reports a picture click with the title of the dress manual held by the holder.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketDressManualModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketDressManualSuitsModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

public final class DressManualSuitsAltListener extends DebouncedClickListener {
    final MarketDressManualSuitsModel model;
    final MarketDressManualSubVH holder;

    DressManualSuitsAltListener(MarketDressManualSuitsModel model, MarketDressManualSubVH holder) {
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View it) {
        DeepLinkRouter.openUri(this.model.getLink(), this.holder.mContext, true);
        // When the holder has no dress manual the event is still sent, with a null title.
        MarketDressManualModel item = this.holder.getDressManual();
        AnalyticsEvents.trackPicClick((item != null) ? item.getTitle() : null);
    }
}
