/*
 * On a debounced click, opens the shopkeeper description page for the head layout's user id, using
 * the head layout's activity as the starting context.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.user.shopkeeper.desc.ShopkeeperDescriptionActivity;

class ShopDescClickListener extends DebouncedClickListener {
  final ShopKeeperHeadLay headLay;

  ShopDescClickListener(ShopKeeperHeadLay lay) {
    this.headLay = lay;
  }

  @Override
  public void onDebouncedClick(View v) {
    ShopkeeperDescriptionActivity.start(headLay.activity, headLay.userId);
  }
}
