/*
 * Turns one DataMessage into list, state and toast changes on the fragment. On success it calls
 * onDataUpdated and notifies the adapter only when the adapter already held data; with a null or
 * empty adapter only switchState(1) runs. Either way, onListShown follows. Errors choose state 4
 * for an empty list or state 1 otherwise, show a toast and call onDataCleared.
 */
package com.dralalio.app.android.ui.page.collocation.fragment;

import android.text.TextUtils;

import com.waterfall.WaterfallFlow;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

/**
 * Applies one load result on the UI thread, then always clears canRefresh and ends the
 * pull-to-refresh indicator.
 */
class DataUpdateRunnable implements Runnable {
        private final DataMessage result;
        private final boolean isRefresh;

        final CollocationSuitStub stub;

        DataUpdateRunnable(CollocationSuitStub stub, DataMessage message, boolean refresh) {

            this.stub = stub;
            result = message;
            isRefresh = refresh;
        }

        @Override
        public void run() {
            if (!result.isError()) {
                if (stub.adapter != null && !stub.adapter.isDataEmpty()) {
                    // A refresh that returned and appended nothing sets the loading flag, which
                    // makes loadData skip load-more.
                    if (result.returnNum == 0 && result.appendNum == 0 && isRefresh) {
                        stub.setLoading(true);
                    }
                    stub.onDataUpdated(isRefresh, result);
                    if (!isRefresh) {
                        if (stub.adapter != null) {
                            LogUtil.debug("isGetData mDataObserver onChanged! " + stub.adapter.getCount());
                            // Appended results go to the waterfall's onDataAppended. Other
                            // non-refresh results redraw the whole adapter.
                            if (result.isAppend()) {
                                stub.pullToRefresh.getRefreshableView().onDataAppended();
                            } else {
                                stub.adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // On refresh the adapter is notified only when items were appended.
                        if (result.appendNum > 0) {
                            stub.adapter.notifyDataSetChanged();
                        }
                    }
                    stub.switchState(1);
                } else {
                    stub.switchState(1);
                }
                stub.onListShown();
            } else {
                if (stub.adapter == null || stub.adapter.isDataEmpty()) {
                    stub.switchState(4);
                } else {
                    stub.switchState(1);
                }
                String msg = result.msg;
                // isEmpty is true for both null and an empty message, and either one falls back to
                // the default error string.
                if (TextUtils.isEmpty(msg)) {
                    ImageLoadUtils.showResToast(R.string.cyzs_msg_default_error);
                } else {
                    ImageLoadUtils.showToast(msg);
                }
                stub.onDataCleared();
            }
            stub.canRefresh = false;
            stub.pullToRefresh.onRefreshComplete();
        }
    }
