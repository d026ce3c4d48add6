/*
 * Handles results for models that load as a single object. On data it replaces the adapter's items
 * with the model's list; on failure it shows a toast and reports the error. In both cases it ends
 * the pull-to-refresh animation. BaseRecyclerActivity caches one instance as its loader.
 */
package com.dralalio.app.android.ui.base.activity.more;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.data.BaseModelLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.subscriber.ModelSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

/**
 * Subscriber for BaseModelLoader models. It loads a single page and always reports no next page,
 * so load-more never continues.
 */
class ListDataCallback extends ModelSubscriber<CYZSModel> {
    final BaseRecyclerActivity activity;

    ListDataCallback(BaseRecyclerActivity host, BaseModelLoader loader, BaseModelLoader model)
    {
        super(loader);
        this.activity = host;
        this.dataModel = model;
    }

    final BaseModelLoader dataModel;

    @Override
    public void onFailure(String msg, String errorCode)
    {
        // The error view appears only when nothing is on screen; otherwise the loaded items stay
        // visible.
        if (this.activity.isAdapterEmpty())
            this.activity.setState(4);
        else
            this.activity.setState(1);

        ImageLoadUtils.showToast(msg);
        this.activity.onLoadError();
        this.activity.recyclerView.onLoadError(errorCode, msg);
        this.activity.stopRefreshing();
    }

    @Override
    public void onData(final CYZSModel data)
    {
        // The empty state needs both an empty adapter and data that is null or fails dataCanUse.
        // When items are on screen, unusable data still falls through to state 1.
        if ((this.activity.isAdapterEmpty()) && ((data == null) || (!data.dataCanUse()))) {
            this.activity.setState(3);
        } else {
            LogUtil.debug(
                    (new StringBuilder()).append("isGetData mDataObserver onChanged! ").append(
                            this.activity.adapter.getItemCount()).toString());
            // Items change only when the model's own data is a CYZSBaseListModel; any other type
            // leaves the adapter as it is.
            if (dataModel.data instanceof CYZSBaseListModel) {
                activity.adapter.clearItems();
                activity.onFirstPageChanged(false);
                activity.adapter.addAllItems(((CYZSBaseListModel) dataModel.data).findList());
                activity.adapter.notifyDataSetChanged();
            }
            this.activity.recyclerView.onLoadComplete(this.activity.isAdapterEmpty(), false);
            this.activity.setState(1);
        }

        // Runs on both branches, always with false and a fresh DataMessage.
        this.activity.onLoadResult(false, new DataMessage());
        this.activity.stopRefreshing();
    }
}
