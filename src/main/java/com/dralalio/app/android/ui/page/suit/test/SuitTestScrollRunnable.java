/*
 * Runnable that smoothly scrolls the activity's list until the scroll total kept by
 * SuitTestScrollListener reaches a target pixel offset.
 */
package com.dralalio.app.android.ui.page.suit.test;

import com.dralalio.app.android.widget.recycler.CYZSLoadMoreRecyclerView;

/**
 * 说明 平滑滚动到指定位置
 */
final class SuitTestScrollRunnable implements Runnable {
    final SuitTestActivity activity;
    final int position;

    @Override
    public final void run() {
        CYZSLoadMoreRecyclerView recyclerView = activity.getRecyclerView();
        if(recyclerView != null) {
            // Scrolls by the target minus the tracked offset. For a target of 600 and a current
            // offset of 250, the list moves down 350 pixels; a negative difference scrolls up.
            recyclerView.smoothScrollBy(0, position - activity.getCurrentPage());
        }

    }

    SuitTestScrollRunnable(SuitTestActivity activity, int position) {
        super();
        this.activity = activity;
        this.position = position;
    }
}
