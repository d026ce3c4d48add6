/*
 * Receives a single model load and applies it to the activity's list. On error, the view state
 * depends on whether the adapter already holds items, and the error is shown as a toast and in the
 * recycler. On data, the adapter contents are replaced from dataSource's list model. Both paths
 * end with completeRefresh.
 */
package com.dralalio.app.android.ui.base.activity.more;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.callback.ModelCallback;
import com.dralalio.app.android.data.BaseListLoader;
import com.dralalio.app.android.data.DataResult;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ModelLoadObserver extends ModelCallback<CYZSModel> {

    final BaseRecyclerActivity activity;
    final BaseListLoader dataSource;

    ModelLoadObserver(BaseRecyclerActivity activity, BaseListLoader dataManager, BaseListLoader dataSource) {
        super(dataManager);
        this.activity = activity;
        this.dataSource = dataSource;
    }

    @Override
    public void showError(String error, String code) {
        // An empty adapter gets state 4; a list that already has items keeps state 1, so old
        // content stays visible.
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
    public void onData(CYZSModel data) {
        // State 3 applies only when nothing is shown yet and the new model is null or fails
        // dataCanUse.
        if (activity.isAdapterEmpty() && (data == null || !data.dataCanUse())) {
            activity.setViewState(3);
        } else {
            LogUtil.debug("isGetData mDataObserver onChanged! " + activity.adapter.getItemCount());
            // The adapter is rebuilt only when the loader's model is a list model; otherwise only
            // the load-more and view states change.
            if (dataSource.dataModel instanceof CYZSBaseListModel) {
                activity.adapter.clearItems();
                activity.onLoadingChanged(false);
                activity.adapter.addAll(((CYZSBaseListModel) dataSource.dataModel).findList());
                activity.adapter.notifyDataSetChanged();
            }
            activity.recyclerView.setLoadMoreState(activity.isAdapterEmpty(), false);
            activity.setViewState(1);
        }
        // Reached on both branches with a fresh empty DataResult and false, so the activity is
        // always told the load finished.
        activity.onDataLoaded(false, new DataResult());
        activity.completeRefresh();
    }
}
