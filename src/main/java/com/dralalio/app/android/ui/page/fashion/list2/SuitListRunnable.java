/*
 * Applies a page-load result on the UI thread. It hides the loading indicator, shows toasts for
 * failures, shows the error view when no suits are loaded, notifies the adapter about new rows and
 * passes the featured list to the adapter. It always clears the activity's loading flag at the
 * end, which lets the next loadMore proceed.
 */
package com.dralalio.app.android.ui.page.fashion.list2;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataResult;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;

class SuitListRunnable implements Runnable {
    final SuitListCallback callback;
    final DataResult res;

    SuitListRunnable(SuitListCallback callback, DataResult res) {
        this.callback = callback;
        this.res = res;
    }

    @Override
    public void run() {
        callback.activity.hideLoading();
        callback.activity.contentLayout.setVisibility(View.VISIBLE);
        if (res.isFailed()) {
            callback.activity.refreshView.onRefreshComplete();
            String errorMsg = res.errorMessage;
            if (TextUtils.isEmpty(errorMsg)) {
                // If a failure has no server message, the generic request-failure string is shown
                // instead.
                ImageLoadUtils.showResToast(R.string.http_request_failure);
            } else {
                ImageLoadUtils.showToast(errorMsg);
            }
            // A failed load keeps existing content visible; the error view appears only when no
            // suits are loaded at all.
            if (callback.activity.suitDataSource.suits.isEmpty()) {
                callback.activity.errorView.setVisibility(View.VISIBLE);
                callback.activity.contentLayout.setVisibility(View.GONE);
            } else {
                callback.activity.errorView.setVisibility(View.GONE);
                callback.activity.contentLayout.setVisibility(View.VISIBLE);
            }
        } else {
            callback.activity.refreshView.onRefreshComplete();
            // Paging ends only after a success with code 0 and zero new items; a failure leaves
            // loadedAll unchanged.
            callback.activity.loadedAll = res.isSuccess() && res.code == 0 && res.count == 0;
            if (callback.activity.suitDataSource.suits.isEmpty()) {
                callback.activity.errorView.setVisibility(View.VISIBLE);
                callback.activity.contentLayout.setVisibility(View.GONE);
            } else {
                callback.activity.errorView.setVisibility(View.GONE);
                callback.activity.contentLayout.setVisibility(View.VISIBLE);
            }
            if (res.count > 0) {
                if (!callback.refresh) {
                    callback.activity.suitAdapter.notifyDataSetChanged();
                    callback.activity.recyclerView.scrollToPosition(0);
                } else {
                    // The start index is the item count minus the new rows: with 24 items after 10
                    // new ones arrived, rows 14 to 23 are announced.
                    callback.activity.suitAdapter.notifyItemRangeInserted(callback.activity.suitAdapter.getItemCount() - res.count,
                            res.count);
                }
            }

            // After every success the featured list is read again from the data source and passed
            // to the adapter.
            callback.activity.mostInList = callback.activity.suitDataSource.mostInList;
            LogUtil.debug("当前获取的数据" + callback.activity.mostInList.size());
            callback.activity.suitAdapter.setMostIns(callback.activity.mostInList);
        }
        callback.activity.loading = false;
    }
}
