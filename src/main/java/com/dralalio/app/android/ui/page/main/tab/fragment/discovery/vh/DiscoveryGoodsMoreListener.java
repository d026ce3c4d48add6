/*
 * Handles the "more" cell at the end of a discovery goods row. It logs selectedmore_click with the
 * module name and the holder's card id and name, then opens the model's more-link.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryCollectionGoodsMoreModel;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.utils.analytics.EventParams;

final class DiscoveryGoodsMoreListener implements ItemClickListener {
    final DiscoveryCollectionGoodsMoreVH holder;
    final DiscoveryCollectionGoodsMoreModel model;

    DiscoveryGoodsMoreListener(DiscoveryCollectionGoodsMoreVH holder, DiscoveryCollectionGoodsMoreModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onItemClick(int position, View view) {
        Analytics.getInstance().trackEvent("selectedmore_click", EventParams.create().put("module_name", this.holder.mContext.getString(2131231788)).put("card_id", Long.valueOf(this.holder.cardId)).put("card_name", this.holder.cardName));
        // A null model is tolerated: the link becomes null and openUri is still called, while the
        // event above reads only holder fields.
        DeepLinkRouter.openUri(this.model != null ? this.model.getMoreLink() : null, this.holder.mContext, true);
    }
}
