/*
 * Handles a tap on another suit image slot of a dress-manual sub item. It opens that suit model's
 * link, then reports a picture click with the title of the holder's dress manual.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketDressManualModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketDressManualSuitsModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

public final class DressManualSuitsThirdListener extends DebouncedClickListener {
    final MarketDressManualSuitsModel model;
    final MarketDressManualSubVH holder;

    DressManualSuitsThirdListener(MarketDressManualSuitsModel model, MarketDressManualSubVH holder) {
        this.model = model;
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View it) {
        DeepLinkRouter.openUri(this.model.getLink(), this.holder.mContext, true);
        // Navigation happens before the lookup, and a null dress manual sends a null title instead
        // of skipping the event.
        MarketDressManualModel item = this.holder.getDressManual();
        AnalyticsEvents.trackPicClick((item != null) ? item.getTitle() : null);
    }
}
