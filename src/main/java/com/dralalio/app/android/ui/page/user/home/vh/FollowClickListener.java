/*
 * Opens the followed-users list from the quick-entry row after logging a follow event.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.DeepLinkRouter;

/**
 * 关注点击事件
 */

class FollowClickListener extends DebouncedClickListener {

    final QuickEntryVH holder;

    FollowClickListener(QuickEntryVH vh) {
        this.holder = vh;
    }

    /**
     * Routing goes through DeepLinkRouter with a URI instead of starting an activity; every
     * deep-link call in these listeners passes true as the third argument.
     */
    @Override
    public void onDebouncedClick(View v) {
        //统计
        EventStats.trackEventWithType("mine", "follow", "mine", "click", null);

        //进入关注列表
        DeepLinkRouter.openUri("cyzs://followedlist", holder.mContext, true);
    }

}
