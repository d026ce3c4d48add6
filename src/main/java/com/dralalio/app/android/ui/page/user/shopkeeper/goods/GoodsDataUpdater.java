/*
 * Applies one goods load result to the fragment on the UI thread: it shows toasts, toggles the
 * empty view, sets the end-of-list flag, tells the adapter about new rows and always clears the
 * fragment's loading flag at the end.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.goods;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.utils.ImageLoadUtils;

class GoodsDataUpdater implements Runnable {
    final GoodsDataCallback callback;
    final DataMessage result;

    GoodsDataUpdater(GoodsDataCallback callback, DataMessage result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if (result.isError()) {
            String message = result.msg;
            if (TextUtils.isEmpty(message)) {
                ImageLoadUtils.showResToast(R.string.load_data_failed);
            } else {
                ImageLoadUtils.showToast(message);
            }
            // Even on error the empty view follows the current list, so earlier loaded goods stay
            // visible.
            if (callback.fragment.dataSource.dataList.isEmpty()) {
                callback.fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                callback.fragment.emptyView.setVisibility(View.GONE);
            }
        } else {
            // The end is reached only when an append request brings back zero returned and zero
            // appended items; a refresh never sets it.
            callback.fragment.endReached = result.isAppend() && result.returnNum == 0 && result.appendNum == 0;
            if (callback.fragment.endReached) {
                ImageLoadUtils.showResToast(R.string.load_data_end);
            }

            if (callback.fragment.dataSource.dataList.isEmpty()) {
                callback.fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                callback.fragment.emptyView.setVisibility(View.GONE);
            }
            // A refresh redraws the whole list, while an append only announces the new tail range.
            if (result.appendNum > 0) {
                if (!callback.append) {
                    callback.fragment.adapter.notifyDataSetChanged();
                } else {
                    // New rows sit at the end, so their start is the count minus the appended
                    // number; with 20 items after appending 8, rows 12 to 19 are inserted.
                    int appendStart = callback.fragment.adapter.getItemCount() - result.appendNum;
                    callback.fragment.adapter.notifyItemRangeInserted(appendStart, result.appendNum);
                }
            }
        }
        // Cleared on both paths so that the next load can start.
        callback.fragment.loading = false;
    }
}
