/*
 * Opens the user's collection list from the liked entry of the quick-entry row, after logging a
 * like event.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.view.View;

import com.dralalio.app.android.EventStats;
import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.collect.MyCollectActivity;

/**
 * 我赞过点击事件
 */

class LikeClickListener extends DebouncedClickListener {

    final QuickEntryVH holder;

    LikeClickListener(QuickEntryVH vh) {
        this.holder = vh;
    }

    /**
     * MyCollectActivity is started with both of its extra arguments set to null.
     */
    @Override
    public void onDebouncedClick(View v) {
        //统计
        EventStats.trackEventWithType("mine", "like", "mine", "click", null);

        //进入收藏列表
        MyCollectActivity.start(holder.mContext, null, null);
    }

}
