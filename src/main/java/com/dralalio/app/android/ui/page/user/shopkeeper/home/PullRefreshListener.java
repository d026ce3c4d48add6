/*
 * Hides the shopkeeper page's title bar while a pull-to-refresh is under way and shows it again
 * when the refresh completes or the header resets.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

class PullRefreshListener implements PtrUIHandler {
    final ShopKeeperActivity activity;

    PullRefreshListener(ShopKeeperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        activity.titleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        // Prepare fires as the pull starts, so the title stays hidden through the drag and the
        // refresh itself.
        activity.titleView.setVisibility(View.GONE);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        // Both complete and reset restore the title, so it comes back whether or not a refresh
        // actually ran.
        activity.titleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean positionChanged, byte status, PtrIndicator header) {

    }
}
