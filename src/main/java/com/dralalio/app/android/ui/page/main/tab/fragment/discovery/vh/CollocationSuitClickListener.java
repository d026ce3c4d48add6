package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.SuitModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.Analytics;
import com.dralalio.app.android.utils.analytics.EventParams;
import com.dralalio.common.util.StringUtils;

/**
 * Handles a tap on one suit card of the collocation module. It logs module_content_click with the
 * suit id, passed through StringUtils.toPlainNumber, and the holder's title, then opens that
 * suit's own link with the holder's context.
 */
public final class CollocationSuitClickListener extends DebouncedClickListener {
    final SuitModel model;
    final CollocationSuitItemVH holder;

    CollocationSuitClickListener(CollocationSuitItemVH holder, SuitModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        Analytics.getInstance().trackEvent(
                "module_content_click",
                EventParams.create()
                        .put("suit_id", StringUtils.toPlainNumber(model.getSuitId()))
                        .put("module_name", holder.getTitle()));
        // The target is the link of the SuitModel given at construction, so each suit card needs
        // its own listener instance.
        DeepLinkRouter.openUri(model.getLink(), holder.mContext, true);
    }
}
