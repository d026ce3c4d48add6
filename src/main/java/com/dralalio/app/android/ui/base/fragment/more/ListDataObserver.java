/*
 * Receives the result of one model load for a BaseRecyclerFragment and pushes it into the
 * fragment's adapter, recycler view and view state. On failure it picks state 4 for an empty
 * adapter and state 1 otherwise, toasts the message, runs onAfterDataLoaded and reports the error
 * to the recycler view. On data it replaces the adapter rows with the list held by the stored
 * loader. Both paths end with finishRefresh on the fragment.
 */
package com.dralalio.app.android.ui.base.fragment.more;

import com.dralalio.app.android.bean.CYZSBaseListModel;
import com.dralalio.app.android.bean.CYZSModel;
import com.dralalio.app.android.data.BaseModelLoader;
import com.dralalio.app.android.subscriber.ModelSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

class ListDataObserver extends ModelSubscriber<CYZSModel> {
    final BaseRecyclerFragment fragment;
    final BaseModelLoader dataLoader;

    /**
     * The first loader goes to the ModelSubscriber base; the second is the one kept here and read
     * in onData.
     */
    ListDataObserver(BaseRecyclerFragment fragment, BaseModelLoader dataLoader, BaseModelLoader dataLoader2) {
        super(dataLoader);
        this.fragment = fragment;
        this.dataLoader = dataLoader2;
    }

    @Override
    public void onFailure(String subMsg, String errCode) {
        if (this.fragment.isAdapterEmpty()) {
            this.fragment.setState(4);
        } else {
            this.fragment.setState(1);
        }
        ImageLoadUtils.showToast(subMsg);
        this.fragment.onAfterDataLoaded();
        this.fragment.recyclerView.onLoadError(errCode, subMsg);
        this.fragment.finishRefresh();
    }

    @Override
    public void onData(CYZSModel model) {
        // Goes ahead when rows are already shown or the new model is usable; an empty adapter with
        // a null or unusable model gives state 3 instead.
        if (!this.fragment.isAdapterEmpty() || (model != null && model.dataCanUse())) {
            LogUtil.debug("isGetData mDataObserver onChanged! " + this.fragment.adapter.getItemCount());
            if (this.dataLoader.data instanceof CYZSBaseListModel) {
                // Clearing before adding makes a reload replace the rows rather than append to
                // them; hasMore is reported false before the new list goes in.
                this.fragment.adapter.clearItems();
                this.fragment.onHasMoreChanged(false);
                this.fragment.adapter.addAllItems(((CYZSBaseListModel) this.dataLoader.data).findList());
                this.fragment.adapter.notifyDataSetChanged();
            }
            this.fragment.recyclerView.onLoadComplete(this.fragment.isAdapterEmpty(), false);
            this.fragment.setState(1);
        } else {
            this.fragment.setState(3);
        }
        this.fragment.onLoadStateChanged(false);
        this.fragment.finishRefresh();
    }
}
