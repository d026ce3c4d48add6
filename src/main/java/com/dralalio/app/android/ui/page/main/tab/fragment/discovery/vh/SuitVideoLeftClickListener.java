/*
 * Handles a tap on the left card of the suit-video module. When the model's list has an entry, it
 * opens the first entry's link and reports a content click with the module id, the module title
 * and that entry's title.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.SuitVideoModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

/**
 * 类描述：套装相关视频 左边卡片
 */
public final class SuitVideoLeftClickListener extends DebouncedClickListener {
    final SuitVideoModel model;
    final SuitVideoVH holder;

    SuitVideoLeftClickListener(SuitVideoVH holder, SuitVideoModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // An empty list makes the tap do nothing; SuitVideoVH also makes this card invisible in
        // that case.
        if(!model.getList().isEmpty()) {
            DeepLinkRouter.openUri(model.getList().get(0).getLink(), holder.mContext, true);
            AnalyticsEvents.trackModuleContentClick(model.moduleId, model.getTitle(), model.getList().get(0).getTitle());
        }
    }
}
