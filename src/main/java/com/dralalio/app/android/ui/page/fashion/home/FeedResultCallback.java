/*
 * Receives a loader result and re-posts its handling with runOnUiThread, so view updates run on
 * the UI thread whichever thread delivers the result. isLoadMore tells the handler whether to
 * insert rows or redraw the whole list.
 */
package com.dralalio.app.android.ui.page.fashion.home;

import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;

class FeedResultCallback implements ResultCallback {
    final HomeFashionFragment fragment;
    final boolean isLoadMore;

    FeedResultCallback(HomeFashionFragment fragment, boolean isLoadMore) {
        this.fragment = fragment;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onResult(final DataMessage dataMessage) {
        fragment.activity.runOnUiThread(new FeedResultHandler(this, dataMessage));
    }

}
