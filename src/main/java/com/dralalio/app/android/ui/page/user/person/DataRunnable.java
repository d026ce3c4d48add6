/*
 * Applies one data-load result to the page on the UI thread. It shows the error state only when
 * the load failed and the loader holds no items; otherwise it refreshes the list views. It then
 * completes the pull-to-refresh and clears autoLoad.
 */
package com.dralalio.app.android.ui.page.user.person;

import com.waterfall.WaterfallFlow;
import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.utils.LogUtil;

class DataRunnable implements Runnable {

    final DataCallback outer;
    final DataMessage data;

    DataRunnable(DataCallback dataCallback, DataMessage data) {
        this.outer = dataCallback;
        this.data = data;
    }

    @Override
    public void run() {
        AppContext.getAppHandler().removeMessages(1);
        LogUtil.debug("ONDATAGETLISTENER dataMsg = " + this.data);
        // An error with items already loaded goes down the success path, so the items already
        // shown stay on screen.
        if(this.data.isError() && this.outer.dataHolder.dataList.isEmpty()) {
            this.outer.page.onDataLoaded(data);
            this.outer.page.setState(4);
        } else {
            // With refresh false the waterfall view is notified directly; with refresh true the
            // adapter is notified only when appendNum is above zero.
            if(!outer.refresh) {
                if(this.outer.page.adapter != null) {
                    LogUtil.debug("isGetData mDataObserver onChanged! " + this.outer.page.adapter.getCount());
                    ((WaterfallFlow) this.outer.page.pullToRefreshView.getRefreshableView()).notifyDataChanged();
                }
            } else if(this.data.appendNum > 0) {
                this.outer.page.adapter.notifyDataSetChanged();
            }

            this.outer.page.setState(1);
        }

        this.outer.page.completeRefresh();
        // This runs after errors and successes alike; appendNum and returnNum must both be 0 to
        // reach setLoading(true).
        if(this.data.appendNum == 0 && this.data.returnNum == 0) {
            if(this.outer.refresh) {
            }

            this.outer.page.setLoading(true);
        }

        this.outer.page.autoLoad = false;
    }
}
