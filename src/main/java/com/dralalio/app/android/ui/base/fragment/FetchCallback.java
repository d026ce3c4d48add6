/*
 * Forwards a finished data load back to the fragment. It carries the loader, the append flag and
 * the listener captured at construction, so onResult can hand all four values to onDataReceived.
 */
package com.dralalio.app.android.ui.base.fragment;

import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;

class FetchCallback implements ResultCallback {
    final com.dralalio.app.android.data.BaseDataLoader accessor;
    /**
     * Passed unchanged to onDataReceived with every result this callback gets.
     */
    final boolean append;
    final BaseListWithViewPagerFragment fragment;
    final ResultListener callback;
    FetchCallback(BaseListWithViewPagerFragment fragment,com.dralalio.app.android.data.BaseDataLoader accessor,boolean append,ResultListener callback){
        this.fragment = fragment;
        this.accessor = accessor;
        this.append = append;
        this.callback = callback;
    }
    @Override
    public void onResult(DataMessage dataMessage) {
        this.fragment.onDataReceived(dataMessage, accessor, append, this.callback);
    }
}
