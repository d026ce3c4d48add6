/*
 * Receives one page of group-buy goods for the list fragment and merges it into the list held by
 * the fragment's request model. Every outcome hides the activity's loading UI, and each error path
 * clears fragment.isLoading so a later scroll can request again. On success new items are
 * appended, an empty page marks the end of data, the fragment's backToTopView is shown only while
 * the merged list is empty, and the request page advances only when items arrived.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.bean.newgoodsgroupby.NGGBGoods;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBList;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

class GoodsListCallback extends SimpleSubscriber<NGGBList> {
    final NewGoodsGroupBuyListFragment fragment;
    /**
     * When true, new items are announced as a range insertion; when false, the adapter gets the
     * response's aspect ratio and a full data-set refresh.
     */
    final boolean refresh;

    GoodsListCallback(NewGoodsGroupBuyListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        ImageLoadUtils.showResToast(2131231485);
        fragment.isLoading = false;
        fragment.activity.hideLoading();
    }

    @Override
    public void onApiError(AnalysisException analysisException) {
        // A server-supplied message is preferred; an empty one falls back to the same resource
        // toast used for network and JSON errors.
        String message = analysisException.getAnalysis().msg.message;
        if (!TextUtils.isEmpty(message))
            ImageLoadUtils.showToast(message);
        else
            ImageLoadUtils.showResToast(2131231485);

        if (((NGGBList) fragment.request.dataModel).list == null || ((NGGBList) fragment.request.dataModel).list.isEmpty())
            fragment.backToTopView.setVisibility(View.VISIBLE);
        else
            fragment.backToTopView.setVisibility(View.GONE);

        fragment.isLoading = false;
        fragment.activity.hideLoading();
    }

    @Override
    public void onOtherError(Throwable throwable) {
        fragment.isLoading = false;
        fragment.activity.hideLoading();
    }

    @Override
    public void onJsonError() {
        ImageLoadUtils.showResToast(2131231485);
        fragment.isLoading = false;
        fragment.activity.hideLoading();
    }

    @Override
    public void onNext(NGGBList ngggBList) {
        fragment.activity.hideLoading();
        // The accumulated list lives in the request's dataModel; if it is null nothing is merged
        // and the method returns.
        List<NGGBGoods> list = ((NGGBList) fragment.request.dataModel).list;
        if (list == null) {
            return;
        }

        // A response without a list sets isLoading to true and returns, leaving the page number
        // and isEnd unchanged.
        if (ngggBList.list == null) {
            fragment.isLoading = true;
            return;
        }

        if(ngggBList.list.size() == 0){
            fragment.activity.hideLoading();
        }

        int listNewNum = ngggBList.list.size();
        list.addAll(ngggBList.list);

        int listTotalNum = list.size();
        int currentPage = fragment.request.getCurrentPage();
        // A response with 0 items sets isEnd and shows the end-of-data toast.
        fragment.isEnd = listNewNum == 0;

        if (fragment.isEnd)
            ImageLoadUtils.showResToast(2131231500);

        if (list.isEmpty())
            fragment.backToTopView.setVisibility(View.VISIBLE);
        else
            fragment.backToTopView.setVisibility(View.GONE);

        // Example: 20 items held and 10 arrive, so listTotalNum is 30 and the insertion starts at
        // position 20 with count 10; the page number only moves on after a non-empty page.
        if (listNewNum > 0) {
            if (refresh) {
                fragment.adapter.notifyItemRangeInserted(listTotalNum - listNewNum, listNewNum);
            } else {
                fragment.adapter.setImageRatio(ngggBList.aspectRatio);
                fragment.adapter.notifyDataSetChanged();
            }
            fragment.request.setPage(currentPage + 1);
        }
        fragment.isLoading = false;
    }
}
