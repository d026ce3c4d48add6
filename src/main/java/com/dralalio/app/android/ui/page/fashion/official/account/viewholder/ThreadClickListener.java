/*
 * Handles a click on a thread card. It opens the thread's link through DeepLinkRouter using the
 * holder's context, then records an enterPost event under expertPostList with the thread id. The
 * click is routed through DebouncedClickListener's onDebouncedClick.
 */
package com.dralalio.app.android.ui.page.fashion.official.account.viewholder;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.fashion.official.account.bean.OfficialAccountAdapterModel;
import com.dralalio.app.android.utils.DeepLinkRouter;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述： 专家的帖子列表点击事件
 */
class ThreadClickListener extends DebouncedClickListener {
    final OfficialAccountThreadVH threadVH;
    final OfficialAccountAdapterModel.OfficialAccountThreadModel model;

    ThreadClickListener(OfficialAccountThreadVH vh, OfficialAccountAdapterModel.OfficialAccountThreadModel model) {
        threadVH = vh;
        this.model = model;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Navigation runs before tracking, so the event is sent even after the new screen has been
        // requested.
        DeepLinkRouter.openUri(model.link, threadVH.mContext, true);
        // track
        Map<String, String> params = new HashMap<>();
        params.put("postId", model.threadId);
        EventStats.trackEventWithType("expertPostList", "", "enterPost", "", params);
    }
}
