/*
 * Handles a tap on one image inside a suit-test sub item. It opens that image's own link, then
 * reports a content click. The module id and title come from the holder's suit-test model, and the
 * item title comes from the holder's data field.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.SuitTestModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

public final class SuitTestSubImageClickListener extends DebouncedClickListener {
    final SuitTestSubVH holder;
    final SuitTestModel.SuitImageModel imageModel;

    SuitTestSubImageClickListener(SuitTestSubVH holder, SuitTestModel.SuitImageModel imageModel) {
        this.holder = holder;
        this.imageModel = imageModel;
    }

    @Override
    public void onDebouncedClick(View v) {
        DeepLinkRouter.openUri(imageModel.getLink(), holder.mContext, true);
        // Each value is null-checked on its own, so a holder with no suit-test model or no data
        // still reports the click, with null fields instead of throwing.
        AnalyticsEvents.trackModuleContentClick(holder.getSuitTestModel() != null ? holder.getSuitTestModel().moduleId : null, holder.getSuitTestModel() != null ? holder.getSuitTestModel().getTitle() : null, holder.data != null ? holder.data.getTitle() : null);
    }
}
