/*
 * Handles the "change" button on the discovery recommend card. It logs a change_click event with
 * no parameters, then asks the holder's DiscoveryLayoutHost callback to scroll the list to
 * position 1. Nothing is read from the model.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.DiscoveryLayoutHost;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoveryRecommendModel;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.utils.analytics.EventParams;

public final class DiscoveryRecommendChangeListener extends DebouncedClickListener {
    final DiscoveryRecommendVH holder;
    final DiscoveryRecommendModel model;

    DiscoveryRecommendChangeListener(DiscoveryRecommendVH holder, DiscoveryRecommendModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View it) {
        Analytics.getInstance().trackEvent("change_click", EventParams.create());
        DiscoveryLayoutHost callBack = this.holder.getCallBack();
        // The holder may have no host callback; in that case only the event is logged and no
        // scroll happens.
        if (callBack != null) {
            callBack.scrollToPosition(1);
        }

    }
}
