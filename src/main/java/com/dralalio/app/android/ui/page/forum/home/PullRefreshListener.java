/*
 * Reloads the forum home fragment when the list is pulled down and posts a RefreshRunnable on the
 * refresh view three seconds later. Pulling up does nothing.
 */
package com.dralalio.app.android.ui.page.forum.home;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.widget.CYZSRecyclerView;

class PullRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<CYZSRecyclerView> {
    final ForumHomeFragment2 fragment;

    PullRefreshListener(ForumHomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<CYZSRecyclerView> refreshView) {
        fragment.reload(false);
        // The runnable is posted whether or not the reload has finished by then.
        fragment.refreshView.postDelayed(new RefreshRunnable(this), 3000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<CYZSRecyclerView> refreshView) {
    }
}
