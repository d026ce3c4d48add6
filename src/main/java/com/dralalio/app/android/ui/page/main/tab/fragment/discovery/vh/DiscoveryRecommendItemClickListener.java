/*
 * Handles a click on one item of the discovery recommend card: it logs module_content_click, then
 * opens the item model's link. The content title in the event is chosen by the position fixed when
 * the listener was built, not by the index the click reports.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryRecommendItemModel;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.utils.analytics.EventParams;

final class DiscoveryRecommendItemClickListener implements ItemClickListener {
    final DiscoveryRecommendItemVH holder;
    final DiscoveryRecommendItemModel model;
    /**
     * Only zero is special: position 0 selects one string resource for content_title, and any
     * other position selects the other.
     */
    final int position;

    DiscoveryRecommendItemClickListener(DiscoveryRecommendItemVH holder, DiscoveryRecommendItemModel model, int position) {
        this.holder = holder;
        this.model = model;
        this.position = position;
    }

    @Override
    public final void onItemClick(int index, View view) {
        Analytics.getInstance().trackEvent("module_content_click", EventParams.create().put("content_title", this.position == 0 ? this.holder.mContext.getString(2131231999) : this.holder.mContext.getString(2131232000)).put("module_name", this.holder.getTitle()));
        DeepLinkRouter.openUri(this.model.getLink(), this.holder.mContext, true);
    }
}
