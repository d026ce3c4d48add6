/*
 * Applies one feed result to HomeFashionFragment on the UI thread. It hides the loading indicator
 * and reports errors by toast. It toggles the empty hint by whether the loader's data list is
 * empty and notifies the adapter about new rows. It always clears the loading flag so the next
 * load-more can start.
 */
package com.dralalio.app.android.ui.page.fashion.home;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.utils.ImageLoadUtils;

class FeedResultHandler implements Runnable {
    final FeedResultCallback callback;
    final DataMessage result;

    FeedResultHandler(FeedResultCallback callback, DataMessage result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.fragment.activity.hideLoading();
        if (result.isError()) {
            String msg = result.msg;
            if (TextUtils.isEmpty(msg)) {
                ImageLoadUtils.showResToast(R.string.netword_error);
            } else {
                ImageLoadUtils.showToast(msg);
            }

            if (callback.fragment.feedData.dataList.isEmpty()) {
                callback.fragment.emptyHint.setVisibility(View.VISIBLE);
            } else {
                callback.fragment.emptyHint.setVisibility(View.GONE);
            }
        } else {
            // 刷新完成
            callback.fragment.refreshView.onRefreshComplete();
            callback.fragment.emptyHint.setVisibility(View.GONE);
            // Paging stops only when an append result returned nothing and appended nothing. A
            // refresh result always reopens paging, because isAppend is false for it.
            callback.fragment.finished = result.isAppend() && result.returnNum == 0 && result.appendNum == 0;
            if (callback.fragment.feedData.dataList.isEmpty()) {
                callback.fragment.emptyHint.setVisibility(View.VISIBLE);
            } else {
                callback.fragment.emptyHint.setVisibility(View.GONE);
            }
            if (result.appendNum > 0) {
                callback.fragment.feedAdapter.setEditMode(callback.fragment.feedData.hasMore);
                if (!callback.isLoadMore) {
                    callback.fragment.feedAdapter.notifyDataSetChanged();
                } else {
                    // New rows sit at the end of the list, so the range starts at the item count
                    // minus the appended count. For example, 25 items with 5 appended inserts
                    // positions 20 to 24.
                    callback.fragment.feedAdapter.notifyItemRangeInserted(callback.fragment.feedAdapter.getItemCount() -
                            result.appendNum, result.appendNum);
                }
            }
        }
        callback.fragment.loading = false;
    }

}
