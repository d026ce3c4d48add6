/*
 * Applies paged list results to the activity's adapter. Whether the result is a next page or a
 * full reload depends on getLoading(). Either way the adapter is refilled from pageData's complete
 * list. Then the load-more footer and view state are updated, and every path ends with
 * onDataLoaded and completeRefresh.
 */
package com.dralalio.app.android.ui.base.activity.more;

import com.dralalio.app.android.R;
import com.dralalio.app.android.callback.ListCallback;
import com.dralalio.app.android.data.BaseDataSource;
import com.dralalio.app.android.data.DataResult;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;

class PageLoadObserver extends ListCallback {

    final BaseRecyclerActivity activity;
    final BaseDataSource pageData;

    PageLoadObserver(BaseRecyclerActivity activity, BaseDataSource dataStore, BaseDataSource pageData) {
        super(dataStore);
        this.activity = activity;
        this.pageData = pageData;
    }

    @Override
    public void showError(String error, String code) {
        // Same error handling as the model observer: state 4 with an empty adapter, otherwise 1.
        if (activity.isAdapterEmpty()) {
            activity.setViewState(4);
        } else {
            activity.setViewState(1);
        }
        ImageLoadUtils.showToast(error);
        activity.onRefreshStart();
        activity.recyclerView.showError(code, error);
        activity.completeRefresh();
    }

    @Override
    public void onResult(DataResult result) {
        if (activity.isAdapterEmpty() && result.isEmpty()) {
            activity.setViewState(3);
        } else {
            // True appears to mean a page was appended; the adapter is still refilled from the
            // full list rather than merged.
            if (getLoading()) {
                // An appended page with no items leaves the adapter untouched.
                if (result.count > 0) {
                    activity.onLoadingChanged(getLoading());
                    activity.adapter.clearItems();
                    activity.adapter.addAll(pageData.model.findList());
                    if (activity.adapter.getItemCount() == pageData.model.findList().size()) {
                        // The new rows are the last result.count entries; with 30 items and count
                        // 10, start is 20 and rows 20 to 29 are announced.
                        int start = pageData.model.findList().size() - result.count;
                        // A count larger than the list would give a negative start, so the range
                        // notification is skipped.
                        if (start >= 0) {
                            activity.adapter.notifyItemRangeInserted(start, result.count);
                        }
                    }
                }
            } else {
                // A fresh load replaces everything, notifies a full change and scrolls back to the
                // first row.
                if (activity.adapter != null) {
                    LogUtil.debug("isGetData mDataObserver onChanged! " + activity.adapter.getItemCount());
                    activity.adapter.clearItems();
                    activity.onLoadingChanged(getLoading());
                    activity.adapter.addAll(pageData.model.findList());
                    activity.adapter.notifyDataSetChanged();
                    activity.recyclerView.scrollToPosition(0);
                }
            }
            // An appended load that brought nothing and reports a total of 0 turns load-more off;
            // the "newest" toast appears only when autoRefresh is set.
            if (result.total == 0 && result.count == 0 && getLoading()) {
                if (activity.autoRefresh) {
                    ImageLoadUtils.showToast(activity.resources.getString(R.string.isnewest));
                }
                activity.recyclerView.setLoadMoreState(activity.isAdapterEmpty(), false);
            } else {
                // Otherwise isDataValid(result) decides whether more pages may be requested.
                activity.recyclerView.setLoadMoreState(activity.isAdapterEmpty(), activity.isDataValid(result));
            }
            activity.setViewState(1);
        }
        activity.onDataLoaded(getLoading(), result);
        activity.completeRefresh();
    }

}
