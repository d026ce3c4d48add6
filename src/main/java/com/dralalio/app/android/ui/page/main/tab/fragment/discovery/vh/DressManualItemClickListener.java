/*
 * Opens the link of a dress-manual item when its view is tapped, with taps debounced by the base
 * class. No analytics event is sent, and the holder supplies only the context.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.market.model.MarketDressManualItemModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

public final class DressManualItemClickListener extends DebouncedClickListener {
    final MarketDressManualSubVH holder;
    final MarketDressManualItemModel model;

    DressManualItemClickListener(MarketDressManualSubVH holder, MarketDressManualItemModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View it) {
        DeepLinkRouter.openUri(this.model.getLink(), this.holder.mContext, true);
    }
}
