/*
 * Applies one tag-goods load result to its waterfall fragment. It chooses a view state, then
 * reports an error or passes the data to onLoadResult and redraws the list. Both paths clear
 * autoLoadEnabled and end the pull refresh. isRefresh separates a refresh from loading more items.
 */
package com.dralalio.app.android.ui.fragment;

import android.text.TextUtils;

import com.waterfall.WaterfallFlow;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

class TagsGoodsDataRunnable implements Runnable {
    final TagsGoodsWaterfallFragment fragment;
    final DataMessage data;
    final boolean isRefresh;

    TagsGoodsDataRunnable(TagsGoodsWaterfallFragment fragment, DataMessage data, boolean isRefresh) {
        this.fragment = fragment;
        this.data = data;
        this.isRefresh = isRefresh;
    }

    @Override
    public void run() {
        if (data.isError()) {
            // Error state: 4 when nothing is shown yet, 1 when the adapter already has items, so
            // those items stay on screen.
            if (fragment.isAdapterEmpty()) {
                fragment.setViewState(4);
            } else {
                fragment.setViewState(1);
            }

            String errorInfo = data.msg;
            // An empty message in the result falls back to the generic load-failed string.
            if (TextUtils.isEmpty(errorInfo)) {
                ImageLoadUtils.showResToast(R.string.tips_get_data_failed);
            } else {
                ImageLoadUtils.showToast(errorInfo);
            }

            fragment.onPreload();
        } else {
            // With an empty adapter the state is set to 3 and the result is not passed to
            // onLoadResult.
            if (fragment.isAdapterEmpty()) {
                //完全没有数据进来
                fragment.setViewState(3);

            } else {
                // When a refresh returns zero items and appends zero, the loading-in-progress flag
                // is set before onLoadResult runs.
                if (data.returnNum == 0 && data.appendNum == 0 && isRefresh) {
                    fragment.setLoadingInProgress(true);
                }

                fragment.onLoadResult(isRefresh, data);

                if (!isRefresh) {

                    if (fragment.adapter != null) {
                        LogUtil.debug("isGetData mDataObserver onChanged! " + fragment.adapter.getCount());
                        // While the page is not visible the redraw waits and pendingLoad records
                        // it.
                        if (fragment.getUserVisibleHint()) {
                            fragment.refreshView.getRefreshableView().notifyDataChanged();
                        } else {
                            fragment.pendingLoad = true;
                        }
                    }
                } else {
                    // A refresh redraws the adapter only when appendNum is above 0.
                    if (data.appendNum > 0) {
                        fragment.adapter.notifyDataSetChanged();
                    }
                }

                if (fragment.getUserVisibleHint()) {
                    fragment.setViewState(1);
                }
            }
            fragment.onSelected();

        }
        // Runs after either branch.
        fragment.autoLoadEnabled = false;
        //关闭refreshView
        fragment.refreshView.onRefreshComplete();
    }
}
