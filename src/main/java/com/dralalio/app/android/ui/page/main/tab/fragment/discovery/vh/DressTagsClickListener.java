/*
 * Handles a tap on a recommended tag in the dress tags row. It opens the tag's link, then reports
 * the tag name together with the title of the holder's dress manual as a recommend-tag event.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketDressManualModel;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketDressManualTagModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

public final class DressTagsClickListener extends DebouncedClickListener {
    final MarketDressTagsVH holder;
    final MarketDressManualTagModel model;

    DressTagsClickListener(MarketDressTagsVH holder, MarketDressManualTagModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View it) {
        DeepLinkRouter.openUri(this.model.getLink(), this.holder.mContext, true);
        String labelName = this.model.getTagName();
        // A missing dress manual sends a null title; the tag name comes from the tag model
        // captured at construction.
        MarketDressManualModel dressManual = this.holder.getDressManual();
        AnalyticsEvents.trackRecommendTag(labelName, dressManual != null ? dressManual.getTitle() : null);
    }
}
