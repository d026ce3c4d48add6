/*
 * Retries from the empty state: a tap first hides the fragment's empty view and then asks the
 * fragment to reset and reload its data.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class EmptyRetryListener extends DebouncedClickListener {

  final BrandStreetRecyclerFragment fragment;

  EmptyRetryListener(BrandStreetRecyclerFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onDebouncedClick(View v) {
    fragment.emptyView.setVisibility(View.GONE);
    fragment.resetAndReload();
  }
}
