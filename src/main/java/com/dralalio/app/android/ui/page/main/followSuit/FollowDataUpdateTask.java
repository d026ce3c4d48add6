/*
 * Applies one follow-list result to the fragment's views and paging state on the UI thread. An
 * error shows a toast and toggles the error layout. A success records the seen card ids, sets the
 * stop flag, toggles the empty layout and notifies the adapter. In every case it clears loading at
 * the end.
 */
package com.dralalio.app.android.ui.page.main.followSuit;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSFollow;
import com.dralalio.app.android.data.DataResult;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

class FollowDataUpdateTask implements Runnable {
    final FollowDataCallback callback;
    final DataResult result;

    FollowDataUpdateTask(FollowDataCallback callback, DataResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.fragment.activity.hideLoading();
        if (result.isError()) {
            String errorMsg = result.errorMessage;
            if (TextUtils.isEmpty(errorMsg)) {
                ImageLoadUtils.showToast(R.string.http_request_failure);
            } else {
                ImageLoadUtils.showToast(errorMsg);
            }
            // The error layout appears only when the list has nothing to show. If items already
            // exist, they stay visible.
            if (callback.fragment.dataSource.dataList.isEmpty()) {
                callback.fragment.requestBadLayout.setVisibility(View.VISIBLE);
            } else {
                callback.fragment.requestBadLayout.setVisibility(View.GONE);
            }
        } else {
            // Runs for first loads and refreshes only.
            if (!callback.fromRefresh) {
                List<CYZSFollow> tempItems = callback.fragment.dataSource.dataList;
                // 所有卡片都已出现过时视为没有新数据
                boolean sameCardFound = true;
                // When there are no previous ids, sameCardFound stays true. On the first load the
                // toast is still held back, because loaded is false then.
                if (!callback.fragment.cardIds.isEmpty()) {
                    for (CYZSFollow item : tempItems) {
                        String id = item.cardId;
                        if (!callback.fragment.cardIds.contains(id)) {
                            sameCardFound = false;
                            break;
                        }
                    }
                }

                // The remembered ids are replaced rather than merged, so the next refresh compares
                // against this load only.
                callback.fragment.cardIds.clear();
                for (Object object : tempItems) {
                    CYZSFollow follow = (CYZSFollow) object;
                    String id = follow.cardId;
                    callback.fragment.cardIds.add(id);
                }
                if (sameCardFound && callback.fragment.loaded) {
                    ImageLoadUtils.showToast("已经是最新数据啦");
                }
                callback.fragment.loaded = true;
            }
            callback.fragment.refreshView.onRefreshComplete();
            callback.fragment.requestBadLayout.setVisibility(View.GONE);
            // True only when the source reports more but the page came back at offset 0 with zero
            // items. While it is true, loadNextPage returns early.
            callback.fragment.hasMoreData = result.hasMore() && (result.offset == 0) && (result.count == 0);
            if (callback.fragment.dataSource.dataList.isEmpty() && (null == callback.fragment.dataSource.footer)) {
                callback.fragment.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                callback.fragment.emptyLayout.setVisibility(View.GONE);
                callback.fragment.requestBadLayout.setVisibility(View.GONE);
            }
            if (callback.fragment.hasMoreData) {
                callback.fragment.dataSource.dataList.add(callback.fragment.dataSource.footer);
                callback.fragment.adapter.notifyDataSetChanged();
            } else {
                if (result.count > 0) {
                    if (!callback.fromRefresh) {
                        callback.fragment.adapter.notifyDataSetChanged();
                    } else {
                        // New rows sit at the end, so the range starts count rows before the new
                        // total. For example, 30 items with 10 new gives positions 20 to 29.
                        callback.fragment.adapter.notifyItemRangeInserted
                                (callback.fragment.adapter.getItemCount() - result.count, result.count);
                    }
                }
            }
        }
        // Reset on both paths, because leaving it true would block every later loadNextPage call.
        callback.fragment.loading = false;
    }
}
