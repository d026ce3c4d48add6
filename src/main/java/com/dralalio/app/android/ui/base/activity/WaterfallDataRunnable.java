/*
 * Applies one waterfall load result to the screen. Errors go to onDataLoaded and onPageStart;
 * empty data sets state 3; otherwise the adapter is notified and state 1 is set. Every path ends
 * by completing the pull refresh and clearing autoLoad, which lets WaterfallScrollListener start
 * another load at the bottom.
 */
package com.dralalio.app.android.ui.base.activity;

import com.waterfall.WaterfallFlow;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.utils.LogUtil;

class WaterfallDataRunnable implements Runnable {
    final BaseWaterfallActivity activity;
    final DataMessage data;
    final boolean isRefresh;

    WaterfallDataRunnable(BaseWaterfallActivity activity, DataMessage data, boolean isRefresh) {
        this.activity = activity;
        this.data = data;
        this.isRefresh = isRefresh;
    }

    @Override
    public void run() {
        if (data.isError()) {
            activity.onDataLoaded(data);
            activity.onPageStart();
        } else {
            if (activity.isDataEmpty()) {// 说明数据是空的
                activity.setState(3);
            } else {
                // A refresh that returned and appended nothing turns the loading flag on.
                if (data.returnNum == 0) {
                    if (data.appendNum == 0) {
                        if (isRefresh) {
                            activity.setLoading(true);
                        }
                    }
                }
                // A load-more result that is an append uses notifyDataAppended instead of a full
                // data set change. A refresh notifies the adapter only when appendNum is above
                // zero.
                if (!isRefresh) {
                    if (activity.adapter != null) {
                        LogUtil.debug("isGetData mDataObserver onChanged! " + activity.adapter.getCount());
                        if (data.isAppend()) {
                            activity.pullToRefreshView
                                    .getRefreshableView().notifyDataAppended();
                        } else {
                            activity.adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (data.appendNum > 0) {
                        activity.adapter.notifyDataSetChanged();
                    }
                }
                activity.setState(1);
            }
            activity.onRefreshStateChanged(isRefresh);
        }
        activity.pullToRefreshView.onRefreshComplete();
        activity.autoLoad = false;
    }
}
