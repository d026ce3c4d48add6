/*
 * Handles the suit-video module's "more" tap. It opens the model's more link with the holder's
 * context, then reports a module-more click with the module id and title.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.SuitVideoModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

/**
 * 类描述：套装相关视频 更多
 */
public final class SuitVideoMoreClickListener extends DebouncedClickListener {
    final SuitVideoModel model;
    final SuitVideoVH holder;
    SuitVideoMoreClickListener(SuitVideoVH holder, SuitVideoModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // This listener reads no list entry, unlike the card listeners, so it works even when the
        // list is empty.
        DeepLinkRouter.openUri(model.getMoreLink(), holder.mContext, true);
        AnalyticsEvents.trackModuleMoreClick(model.moduleId, model.getTitle());
    }
}
