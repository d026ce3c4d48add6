/*
 * Click listener that hands every debounced tap it receives to the dress manual activity's
 * shareManual method, holding no other state.
 */
package com.dralalio.app.android.ui.page.fashion.dressmanual;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ManualShareListener extends DebouncedClickListener {

  final DressManualActivity activity;

  ManualShareListener(DressManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDebouncedClick(View v) {
    activity.shareManual();
  }
}
