/*
 * Adapts the result callback of a BaseDataLoader to the activity. It keeps the loader, the
 * optional list callback and the append flag given at creation, and passes them to onDataLoaded
 * along with each incoming message. A new instance is built for every refresh or load-more of such
 * models.
 */
package com.dralalio.app.android.ui.base.activity.more;

import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.ui.base.fragment.ListLoadCallback;

class DataListenerAdapter implements ResultCallback {

    DataListenerAdapter(BaseRecyclerActivity host, BaseDataLoader dataLoader,
                        ListLoadCallback loadCallback, boolean isAppend)
    {
        this.activity = host;
        this.dataHolder = dataLoader;
        this.callback = loadCallback;
        this.appendMode = isAppend;
    }

	final BaseRecyclerActivity activity;

	final BaseDataLoader dataHolder;

	final ListLoadCallback callback;

	final boolean appendMode;

    @Override
    public void onResult(DataMessage dataMsg)
    {
        this.activity.onDataLoaded(dataMsg, this.dataHolder, this.callback, this.appendMode);
    }
}
