/*
 * Handles pull-down on the forum home list by starting a refresh and, as a fallback, closing the
 * spinner after three seconds through RefreshDoneTask; pull-up does nothing.
 */
package com.dralalio.app.android.ui.page.forum.home;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.widget.CYZSRecyclerView;

class ForumHomeRefreshListener implements PullToRefreshBase.OnRefreshListener2<CYZSRecyclerView> {
    final ForumHomeListFragment fragment;

    ForumHomeRefreshListener(ForumHomeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<CYZSRecyclerView> refreshView) {
        this.fragment.refresh(false);
        // Ends the spinner after 3000 ms even if no data result has arrived by then.
        this.fragment.refreshLayout.postDelayed(new RefreshDoneTask(this), 3000L);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<CYZSRecyclerView> refreshView) {
    }
}
