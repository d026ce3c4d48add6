/*
 * Handles the result of one goods-list page request for GoodsListFragment. On success it appends
 * the returned items to the fragment's data source list, toggles the empty view, notifies the
 * adapter and advances the page index. On errors it shows a toast and hides the loading indicator.
 * It writes the fragment's loading and noMoreData flags, which the fragment reads when deciding
 * whether another page may be requested.
 */
package com.dralalio.app.android.ui.page.icy.home.goods;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.icy.StoreGoodsList;
import com.dralalio.app.android.exception.ServerException;
import com.dralalio.app.android.callback.SimpleSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

/**
 * 商品列表回调
 */
class GoodsListCallback extends SimpleSubscriber<StoreGoodsList> {
    final GoodsListFragment page;
    /**
     * True when the response extends a list already on screen, so only the new range is announced
     * to the adapter instead of a full refresh.
     */
    final boolean appending;

    GoodsListCallback(GoodsListFragment page, boolean appending) {
        super();
        this.page = page;
        this.appending = appending;
    }

    @Override
    public void onSuccess(StoreGoodsList storeGoodsList) {
        page.activity.hideLoading();
        List modelList = page.dataSource.data.list;

        // Nothing is added when the data source has no list to receive items; the loading
        // indicator was already hidden above.
        if (modelList == null)
            return;

        // A null list counts as invalid data and sets loading to true instead of false.
        if (storeGoodsList.list == null) {
            // 数据无效
            page.loading = true;
        } else {
            if (storeGoodsList.list.size() == 0) {
                page.activity.hideLoading();
            }

            int loadingCount = storeGoodsList.list.size();
            modelList.addAll(storeGoodsList.list);

            int count = modelList.size();
            int pageIndex = page.dataSource.getPage();

            // An empty page marks the end of the data; the "no more" toast appears only when
            // earlier pages already put items in the list.
            page.noMoreData = loadingCount == 0;

            if (page.noMoreData && count != 0) {
                ImageLoadUtils.showToast(R.string.no_data_more);
            }

            page.emptyView.setVisibility(modelList.isEmpty() ? View.VISIBLE : View.GONE);

            if (loadingCount > 0) {
                if (!appending) {
                    page.adapter.notifyDataSetChanged();
                } else {
                    // Example: with 20 items shown and 10 loaded, count is 30, so the inserted
                    // range starts at 20 with length 10.
                    page.adapter.notifyItemRangeInserted(count - loadingCount, loadingCount);
                }

                // The page index advances only when items arrived, so an empty page leaves the
                // index unchanged.
                page.dataSource.setPage(pageIndex + 1);
            }

            page.loading = false;
        }
    }

    @Override
    public void onServerError(ServerException e) {
        String errMsg = e.getAnalysisModel().msg.message;

        if (!TextUtils.isEmpty(errMsg)) {
            ImageLoadUtils.showToast(errMsg);
        } else {
            ImageLoadUtils.showToast(R.string.network_not_connect);
        }

        // requestBadView appears only when nothing has loaded yet; if items are already shown, the
        // toast alone reports the error.
        if (page.dataSource.data.list == null || page.dataSource.data.list.isEmpty()) {
            page.requestBadView.setVisibility(View.VISIBLE);
        } else {
            page.requestBadView.setVisibility(View.GONE);
        }

        page.loading = false;
        page.activity.hideLoading();
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        ImageLoadUtils.showToast(R.string.network_not_connect);
        page.activity.hideLoading();
    }

    @Override
    public void onParseError() {
        ImageLoadUtils.showToast(R.string.network_not_connect);
        page.activity.hideLoading();
    }

    @Override
    public void onOtherError(Throwable e) {
        page.activity.hideLoading();
    }
}
