/*
 * Applies a finished page load on the UI thread. It hides the loading indicator, completes the
 * pull-to-refresh, and toggles the empty view against the list. On success it also updates the
 * adapter rows and banners. In both cases it ends by clearing the activity's loading flag so that
 * loadMore can run again.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

class DataLoadResultTask implements Runnable {
    final DataLoadCallback callback;
    final DataMessage result;

    DataLoadResultTask(DataLoadCallback callback, DataMessage result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.activity.hideLoading();
        callback.activity.listContainer.setVisibility(View.VISIBLE);
        // On error, the result's message is shown as a toast, with a generic string when the
        // message is empty; any rows already loaded stay visible.
        if (result.isError()) {
            callback.activity.refreshView.onRefreshComplete();
            String msg = result.msg;
            if (TextUtils.isEmpty(msg)) {
                ImageLoadUtils.showResToast(R.string.request_server_failed);
            } else {
                ImageLoadUtils.showToast(msg);
            }

            if (callback.activity.dataSource.dataList.isEmpty()) {
                callback.activity.emptyView.setVisibility(View.VISIBLE);
                callback.activity.listContainer.setVisibility(View.GONE);
            } else {
                callback.activity.emptyView.setVisibility(View.GONE);
                callback.activity.listContainer.setVisibility(View.VISIBLE);
            }
        } else {
            callback.activity.refreshView.onRefreshComplete();
            // hasMore means the list is exhausted: it is set when an append result both returned
            // and added nothing, and loadMore then returns early until the next full load resets
            // it.
            callback.activity.hasMore = result.isAppend() && result.returnNum == 0 && result.appendNum == 0;
            if (callback.activity.dataSource.dataList.isEmpty()) {
                callback.activity.emptyView.setVisibility(View.VISIBLE);
                callback.activity.listContainer.setVisibility(View.GONE);
            } else {
                callback.activity.emptyView.setVisibility(View.GONE);
                callback.activity.listContainer.setVisibility(View.VISIBLE);
            }
            if (result.appendNum > 0) {
                // A first-page load replaces the whole list, so the adapter is fully refreshed and
                // scrolled to the top.
                if (!callback.isRefresh) {
                    callback.activity.adapter.notifyDataSetChanged();
                    callback.activity.recyclerView.scrollToPosition(0);
                } else {
                    // For load-more, the new rows sit at the end; for example, 22 items after
                    // appending 10 inserts a range that starts at 12 with length 10.
                    callback.activity.adapter.notifyItemRangeInserted(callback.activity.adapter.getItemCount() - result.appendNum, result.appendNum);
                }
            }
            // 设置最新的数据
            callback.activity.mostInList = callback.activity.dataSource.mostIn;
            LogUtil.debug("当前获取的数据" + callback.activity.mostInList.size());
            // Banners are reset from the loader's mostIn list on every successful load, even when
            // nothing was appended.
            callback.activity.adapter.setBanners(callback.activity.mostInList);
        }
        // This runs after both branches, so a failed request also unlocks further loads.
        callback.activity.loading = false;
    }
}
