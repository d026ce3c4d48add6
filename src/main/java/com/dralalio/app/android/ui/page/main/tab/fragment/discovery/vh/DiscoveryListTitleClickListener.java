/*
 * Handles a debounced tap on a discovery collection's title bar. It opens the model's more-link,
 * then reports a module-more click with the module id and title.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryCollectionListTitleModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

public final class DiscoveryListTitleClickListener extends DebouncedClickListener {
    final DiscoveryCollectionTitleVH holder;
    final DiscoveryCollectionListTitleModel model;

    DiscoveryListTitleClickListener(DiscoveryCollectionTitleVH holder, DiscoveryCollectionListTitleModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View it) {
        DeepLinkRouter.openUri(this.model.getMoreLink(), this.holder.mContext, true);
        // Tracking runs after openUri here, so a throw from the router would skip the event. The
        // int moduleId is boxed to Integer for the tracker.
        AnalyticsEvents.trackModuleMoreClick(Integer.valueOf(this.model.moduleId), this.model.getTitle());
    }
}
