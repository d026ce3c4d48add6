/*
 * Registered as the two-direction refresh listener for the brand detail ListView. Only the
 * pull-down direction does work, and BrandDetailCallback or BrandDetailUpdateRunnable later ends
 * that refresh with onRefreshComplete.
 */
package com.dralalio.app.android.ui.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BrandRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    BrandRefreshListener(BrandDetailActivity branddetailactivity) {
        activity = branddetailactivity;
    }

    /**
     * a reloads through loadBrandGroup; b is left empty, so that gesture does nothing.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
        activity.loadBrandGroup();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
    }
    final BrandDetailActivity activity;
}
