/*
 * Hides the shopkeeper page's title view while a pull-to-refresh gesture is under way, and shows
 * it again once the refresh completes or the header resets.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

class RefreshStateListener implements PtrUIHandler {
  final ShopKeeperActivity activity;

  RefreshStateListener(ShopKeeperActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onUIReset(PtrFrameLayout frame) {
    activity.titleView.setVisibility(View.VISIBLE);
  }

  @Override
  public void onUIRefreshPrepare(PtrFrameLayout frame) {
    // Only this callback hides the title. onUIReset and onUIRefreshComplete show it again.
    activity.titleView.setVisibility(View.GONE);
  }

  /**
   * Starting the refresh changes nothing, so the title stays hidden from prepare until complete or
   * reset.
   */
  @Override
  public void onUIRefreshBegin(PtrFrameLayout frame) {

  }

  @Override
  public void onUIRefreshComplete(PtrFrameLayout frame) {
    activity.titleView.setVisibility(View.VISIBLE);
  }

  /**
   * Position changes are ignored, so visibility follows only the state callbacks.
   */
  @Override
  public void onUIPositionChange(PtrFrameLayout frame, boolean isInView, byte status, PtrIndicator indicator) {

  }
}
