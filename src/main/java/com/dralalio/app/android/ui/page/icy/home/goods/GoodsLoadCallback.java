/*
 * Receives one page of goods and applies it to the owning fragment's shared state. It appends new
 * items to the list held in fragment.loader.dataModel, notifies the adapter, advances the loader's
 * page and clears fragment.loading. Each error path hides the activity's loading indicator, and
 * three of them show a toast. Among the error paths, only the API-error path also clears loading
 * and updates the empty view. The append flag, fixed at construction, chooses between a full
 * adapter refresh and a range-insert notification.
 */
package com.dralalio.app.android.ui.page.icy.home.goods;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.icy.StoreGoodsList;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

class GoodsLoadCallback extends SimpleSubscriber<StoreGoodsList> {
    final ICYAllGoodsSubFragment fragment;
    /**
     * True when this page extends an existing list, so the adapter is told only about the inserted
     * range.
     */
    final boolean append;

    GoodsLoadCallback(ICYAllGoodsSubFragment fragment, boolean append) {
        super();
        this.fragment = fragment;
        this.append = append;
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        ImageLoadUtils.showResToast(R.string.network_error);
        fragment.activity.hideLoading();
    }

    @Override
    public void onApiError(AnalysisException exception) {
        String message = exception.getAnalysis().msg.message;
        if (!TextUtils.isEmpty(message)) {
            ImageLoadUtils.showToast(message);
        } else {
            ImageLoadUtils.showResToast(R.string.network_error);
        }

        // The empty view follows the list collected so far, not this failed response: it is shown
        // when that list is null or empty.
        if (((StoreGoodsList) fragment.loader.dataModel).list == null || ((StoreGoodsList) fragment.loader.dataModel).list.isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
        }

        fragment.loading = false;
        fragment.activity.hideLoading();
    }

    @Override
    public void onOtherError(Throwable e) {
        fragment.activity.hideLoading();
    }

    @Override
    public void onJsonError() {
        ImageLoadUtils.showResToast(R.string.network_error);
        fragment.activity.hideLoading();
    }

    @Override
    public void onNext(StoreGoodsList result) {
        fragment.activity.hideLoading();
        // New items go into the list held by loader.dataModel, not into result.
        List goodsList = ((StoreGoodsList) fragment.loader.dataModel).list;

        // With no collected list there is nowhere to add items, so the response is dropped and
        // loading is left unchanged.
        if (goodsList == null) {
            return;
        }

        if (result.list == null) {
            fragment.loading = true;
            return;
        }

        if (result.list.size() == 0) {
            fragment.activity.hideLoading();
        }

        int addCount = result.list.size();
        goodsList.addAll(result.list);

        int totalCount = goodsList.size();
        int currentPage = fragment.loader.getCurrentPage();
        // An empty page marks the end; the no-more-data toast appears only if some items were
        // already loaded.
        fragment.noMoreData = addCount == 0;
        if (fragment.noMoreData && totalCount != 0) {
            ImageLoadUtils.showResToast(R.string.header_text_no_more_data);
        }

        fragment.footerView.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);

        if (addCount > 0) {
            if (!append) {
                fragment.adapter.notifyDataSetChanged();
            } else {
                // The inserted range starts at the old size: with 20 existing and 10 new items,
                // totalCount is 30 and positions 20 to 29 are announced.
                fragment.adapter.notifyItemRangeInserted(totalCount - addCount, addCount);
            }
            // The page advances only when items arrived, so an empty page leaves the next request
            // on the same page.
            fragment.loader.setPage(currentPage + 1);
        }

        fragment.loading = false;
    }
}
