/*
 * Handles a tap on the right card of the suit-video module. When the list holds at least two
 * entries, it opens the second entry's link and reports a content click with the module id, the
 * title and that entry's title.
 */
package com.dralalio.app.android.ui.page.main.tab.fragment.discovery.vh;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.main.tab.fragment.discovery.model.SuitVideoModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.analytics.AnalyticsEvents;

/**
 * 类描述：套装相关视频 右边卡片
 */
public final class SuitVideoRightClickListener extends DebouncedClickListener {
    final SuitVideoModel model;
    final SuitVideoVH holder;

    SuitVideoRightClickListener(SuitVideoVH holder, SuitVideoModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // With zero or one entry the tap is ignored; SuitVideoVH keeps this card invisible then.
        if(model.getList().size() > 1) {
            DeepLinkRouter.openUri(model.getList().get(1).getLink(), holder.mContext, true);
            AnalyticsEvents.trackModuleContentClick(model.moduleId, model.getTitle(), model.getList().get(1).getTitle());
        }
    }
}
