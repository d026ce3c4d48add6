package com.dralalio.app.android.ui.page.fashion.dressmanual;

import android.view.View;

import com.dralalio.app.android.click.SafeClickListener;

/**
 * Forwards share-button clicks to DressManualActivity.shareManual.
 */
class ManualShareListener extends SafeClickListener {

  final DressManualActivity activity;

  ManualShareListener(DressManualActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.shareManual();
  }
}
