/*
 * Pull handler for the fragment's StickyNavLayout; pull-down calls reloadData, and pull-up is left
 * empty.
 */
package com.dralalio.app.android.ui.base.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dralalio.app.android.widget.StickyNavLayout;

/**
 * Pull-down reloads the data of the top view pager fragment.
 */
class TopRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<StickyNavLayout> {
    final BaseTopViewPagerFragment fragment;

    TopRefreshListener(BaseTopViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<StickyNavLayout> refreshView) {
        fragment.reloadData();
        // The animation ends after a fixed 3000 ms, regardless of the state of the reload.
        fragment.refreshLayout.postDelayed(new TopRefreshDelayRunnable(this), 3000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<StickyNavLayout> refreshView) {

    }
}
