/*
 * Handles a debounced click on a collocation card's non-collection entry. It logs a
 * noncollection_click event tagged with the suits model's title, then passes the model's link to
 * DeepLinkRouter with the holder's context.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoverSuitsModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.utils.analytics.EventParams;

public final class CollocationNoncollectionListener extends DebouncedClickListener {
    final CollocationVH holder;
    final DiscoverSuitsModel model;

    CollocationNoncollectionListener(CollocationVH holder, DiscoverSuitsModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View it) {
        // The event is sent before navigation, so it is already logged even if opening the link
        // throws.
        Analytics.getInstance().trackEvent("noncollection_click", EventParams.create().put("module_name", this.model.getTitle()));
        DeepLinkRouter.openUri(this.model.getLink(), this.holder.getContext(), true);
    }
}
