/*
 * Relays a load result from the data layer to the UI thread by posting a DataResultRunnable on the
 * fragment's activity. The refresh flag travels with it and picks which adapter notification is
 * used there.
 */
package com.dralalio.app.android.ui.page.brandstreet;

import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;

class RefreshDataCallback implements ResultCallback {

  final BrandStreetRecyclerFragment fragment;
  final boolean refresh;

  RefreshDataCallback(BrandStreetRecyclerFragment fragment, boolean refresh) {
    this.fragment = fragment;
    this.refresh = refresh;
  }

  @Override public void onResult(final DataMessage result) {
    fragment.activity.runOnUiThread(new DataResultRunnable(this, result));
  }
}
