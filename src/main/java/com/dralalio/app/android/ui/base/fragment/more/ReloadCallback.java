/*
 * Subscriber for a paged list load of a BaseRecyclerFragment. Failures follow the same path as the
 * model observer: the state depends on whether the adapter is empty, the message is toasted, the
 * recycler view gets the error and refresh is finished. Each data message goes to
 * onPagedDataReceived with the current refresh flag and the kept loader.
 */
package com.dralalio.app.android.ui.base.fragment.more;

import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.subscriber.ListSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ReloadCallback extends ListSubscriber {
    final BaseRecyclerFragment fragment;
    final BaseListLoader listLoader;

    /**
     * The base gets the first loader; the second is the one passed on with each data message.
     */
    ReloadCallback(BaseRecyclerFragment fragment, BaseListLoader baseListLoader, BaseListLoader baseListLoader2) {
        super(baseListLoader);
        this.fragment = fragment;
        this.listLoader = baseListLoader2;
    }

    @Override
    public void onFailure(String subMsg, String errCode) {
        if (this.fragment.isAdapterEmpty()) {
            this.fragment.setState(4);
        } else {
            this.fragment.setState(1);
        }
        ImageLoadUtils.showToast(subMsg);
        this.fragment.onAfterDataLoaded();
        this.fragment.recyclerView.onLoadError(errCode, subMsg);
        this.fragment.finishRefresh();
    }

    @Override
    public void onDataMessage(DataMessage msg) {
        this.fragment.onPagedDataReceived(msg, getRefresh(), this.listLoader);
    }
}
