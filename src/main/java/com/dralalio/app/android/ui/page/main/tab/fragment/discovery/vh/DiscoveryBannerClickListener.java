/*
 * Handles a debounced tap on a banner in a discovery collection list. It logs selectedbanner_click
 * with the card's id and title plus a module name read from a string resource, then opens the
 * card's more-link.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryCollectionItemModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.utils.analytics.EventParams;

public final class DiscoveryBannerClickListener extends DebouncedClickListener {
    final DiscoveryCollectionListVH holder;
    final DiscoveryCollectionItemModel model;

    DiscoveryBannerClickListener(DiscoveryCollectionListVH holder, DiscoveryCollectionItemModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View it) {
        // The card id is boxed with Long.valueOf for EventParams. The module name is resolved
        // through the holder's mContext, so the holder must still have a usable context when the
        // tap arrives.
        Analytics.getInstance().trackEvent("selectedbanner_click", EventParams.create().put("card_id", Long.valueOf(this.model.getCardId())).put("module_name", this.holder.mContext.getString(2131231788)).put("card_name", this.model.getTitle()));
        DeepLinkRouter.openUri(this.model.getMoreLink(), this.holder.mContext, true);
    }
}
