/*
 * Handles a tap on the "more" entry of the collocation module. It logs a morerecom_click event
 * tagged with the holder's mTitle, then opens the model's more link through DeepLinkRouter with
 * the holder's context.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.DiscoverSuitsModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.utils.analytics.EventParams;

/**
 * 类描述：搭配 点击更多
 */
class CollocationMoreItemClickListener extends DebouncedClickListener {
    final DiscoverSuitsModel model;
    final CollocationMoreItemVH holder;
    CollocationMoreItemClickListener(CollocationMoreItemVH holder, DiscoverSuitsModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Tracking runs before openUri, so the event is logged even if opening the link fails.
        Analytics.getInstance().trackEvent(
                "morerecom_click",
                EventParams.create()
                        .put("module_name", holder.mTitle));
        DeepLinkRouter.openUri(model.getMoreLink(), holder.mContext, true);
    }
}
