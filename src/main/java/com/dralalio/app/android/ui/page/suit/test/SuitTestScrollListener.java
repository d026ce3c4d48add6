/*
 * Keeps a running total of the list's vertical scroll on the activity, stored through
 * setCurrentPage, so other code can scroll relative to it.
 */
package com.dralalio.app.android.ui.page.suit.test;

import android.support.v7.widget.RecyclerView;

/**
 * 说明 搭配测试滑动监听
 */
public final class SuitTestScrollListener extends RecyclerView.OnScrollListener {
    final com.dralalio.app.android.ui.page.suit.test.SuitTestActivity activity;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if(activity.getRecyclerView() != null) {
            // 累计纵向滑动距离，回到顶部时归零
            activity.setCurrentPage(activity.getCurrentPage() + dy);
            // When the list reports no vertical offset, the total is reset to 0. Any drift left
            // from summing dy values is therefore cleared whenever the list reaches the top.
            if(activity.getRecyclerView().computeVerticalScrollOffset() == 0) {
                activity.setCurrentPage(0);
            }
        }
    }

    SuitTestScrollListener(SuitTestActivity activity) {
        super();
        this.activity = activity;
    }
}
