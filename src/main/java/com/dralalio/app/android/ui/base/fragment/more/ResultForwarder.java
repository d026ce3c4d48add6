/*
 * Bridges a ResultCallback to a BaseRecyclerFragment by posting each DataMessage to the fragment's
 * activity and calling onDataReceived with the loader, append flag and BooleanCallback fixed at
 * construction.
 */
package com.dralalio.app.android.ui.base.fragment.more;

import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;

class ResultForwarder implements ResultCallback {
    final BaseRecyclerFragment fragment;
    final BaseDataLoader loader;
    final boolean append;
    final BooleanCallback callback;

    ResultForwarder(BaseRecyclerFragment fragment, BaseDataLoader baseDataLoader, boolean append, BooleanCallback callback) {
        this.fragment = fragment;
        this.loader = baseDataLoader;
        this.append = append;
        this.callback = callback;
    }

    /**
     * JSON loaders answer on the pool thread: the result reaches the fragment on the UI thread.
     */
    @Override
    public void onResult(final DataMessage msg) {
        // runOnUiThread runs the Runnable at once when already on the UI thread and queues it
        // otherwise; msg is final so the anonymous class can capture it.
        fragment.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fragment.onDataReceived(msg, loader, append, callback);
            }
        });
    }
}
