package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.SuitStylistModel;
import com.dralalio.app.android.ui.recyclerAdapter.ItemClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

/**
 * Reacts to an item click in the stylist module. It opens the link of the first entry in the
 * model's list, then reports a content click with the module id, the module title and that entry's
 * title.
 */
final class SuitStylistItemClickListener implements ItemClickListener {
    final SuitStylistModel model;
    final SuitStylistVH holder;

    SuitStylistItemClickListener(SuitStylistVH holder, SuitStylistModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The position argument is ignored and entry 0 is always used; the list must be non-empty,
        // or get(0) throws.
        DeepLinkRouter.openUri(model.getList().get(0).getLink(), holder.mContext, true);
        AnalyticsEvents.trackModuleContentClick(model.moduleId, model.getTitle(), model.getList().get(0).getTitle());
    }
}
