/*
 * Handles the "more" cell of the discovery recommend card. It logs morescene_click with the
 * holder's title as module name, then opens the model's more-link through DeepLinkRouter with the
 * holder's context.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryRecommendMoreModel;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.utils.analytics.EventParams;

final class DiscoveryRecommendMoreClickListener implements ItemClickListener {
    final DiscoveryRecommendMoreVH holder;
    final DiscoveryRecommendMoreModel model;

    DiscoveryRecommendMoreClickListener(DiscoveryRecommendMoreVH holder, DiscoveryRecommendMoreModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onItemClick(int position, View view) {
        Analytics.getInstance().trackEvent("morescene_click", EventParams.create().put("module_name", this.holder.getTitle()));
        // The model is dereferenced without a null check, so this listener must be built with a
        // non-null model.
        DeepLinkRouter.openUri(this.model.getMoreLink(), this.holder.mContext, true);
    }
}
