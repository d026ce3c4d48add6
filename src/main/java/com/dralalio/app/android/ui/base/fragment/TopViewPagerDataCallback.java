/*
 * Result callback that stores the loader, the refresh flag and a BooleanCallback when created, and
 * hands all of them, along with the received message, to the fragment's onDataResult.
 */
package com.dralalio.app.android.ui.base.fragment;

import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;

/**
 * Passes loaded data back to the top view pager fragment.
 */
class TopViewPagerDataCallback implements ResultCallback {
    final BaseTopViewPagerFragment fragment;
    final BaseDataLoader loader;
    final boolean refresh;
    final BooleanCallback callback;

    TopViewPagerDataCallback(BaseTopViewPagerFragment fragment, BaseDataLoader loader, boolean refresh, BooleanCallback callback) {
        this.fragment = fragment;
        this.loader = loader;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public void onResult(DataMessage data) {
        // No thread switch happens here; the fragment is called on whatever thread delivers the
        // result.
        fragment.onDataResult(data, loader, refresh, callback);
    }
}
