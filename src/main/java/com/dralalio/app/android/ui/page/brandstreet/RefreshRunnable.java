/*
 * Wraps the fragment's refreshData call in a Runnable so that it can be posted and run later.
 */
package com.dralalio.app.android.ui.page.brandstreet;

class RefreshRunnable implements Runnable {

  final BrandStreetRecyclerFragment fragment;

  RefreshRunnable(BrandStreetRecyclerFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    fragment.refreshData();
  }
}
