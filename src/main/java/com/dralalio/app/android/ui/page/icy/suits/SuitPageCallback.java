/*
 * Handles one tab's page requests. Each result is appended to the loader's shared list, and the
 * adapter is notified according to the replace flag. The loader's page is moved forward only when
 * items arrived. Every handler here clears fragment.loading except onNext when the loader's list
 * is null, so the fragment can request again.
 */
package com.dralalio.app.android.ui.page.icy.suits;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.CYZSGSuitModel;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.ui.page.icy.suits.bean.ICYSuitListModel;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.util.List;

class SuitPageCallback extends SimpleSubscriber<ICYSuitListModel> {
    final ICYSuitSubFragment fragment;
    final boolean replace;

    SuitPageCallback(ICYSuitSubFragment fragment, boolean replace) {
        this.fragment = fragment;
        this.replace = replace;
    }

    @Override public void onNetworkError(NetworkErrorException e) {
        ImageLoadUtils.showResToast(R.string.network_data_error);
        fragment.loading = false;
        fragment.activity.hideLoading();
    }

    @Override
    public void onApiError(AnalysisException api) {
        String message = api.getAnalysis().msg.message;
        if(!TextUtils.isEmpty(message)){
            ImageLoadUtils.showToast(message);
        }else{
            ImageLoadUtils.showResToast(R.string.network_data_error);
        }
        // Shows the empty view only when nothing has been loaded yet, so the user can tap it to
        // retry.
        if(((ICYSuitListModel) fragment.listRequest.dataModel).list == null || ((ICYSuitListModel) fragment.listRequest.dataModel).list.isEmpty()){
            fragment.emptyView.setVisibility(View.VISIBLE);
        }else{
            fragment.emptyView.setVisibility(View.GONE);
        }
        fragment.loading = false;
        fragment.activity.hideLoading();
    }

    @Override public void onOtherError(Throwable t) {
        fragment.loading = false;
        fragment.activity.hideLoading();
    }

    @Override public void onJsonError() {
        ImageLoadUtils.showResToast(R.string.network_data_error);
        fragment.loading = false;
        fragment.activity.hideLoading();
    }

    @Override public void onNext(ICYSuitListModel model) {
        // 更新页面
        fragment.activity.hideLoading();
        //分页加载数据
        List<CYZSGSuitModel> list = ((ICYSuitListModel) fragment.listRequest.dataModel).list;
        if(list != null) {
            // A null item list clears loading but leaves noMoreData and the page as they were.
            if (model.list == null) {
                fragment.loading = false;
            } else {
                // For example, with 20 items already loaded and 20 new ones, added is 20 and total
                // is 40. The insert call then covers positions 20 to 39.
                int added = model.list.size();
                list.addAll(model.list);
                int total = list.size();

                int page = fragment.listRequest.getCurrentPage();
                // A page with zero items ends paging. requestNextPage then stops until a refresh.
                fragment.noMoreData = added == 0;
                if (fragment.noMoreData) {
                    ImageLoadUtils.showResToast(R.string.no_more_data);
                }

                if (list.isEmpty()) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                } else {
                    fragment.emptyView.setVisibility(View.GONE);
                }
                if (added > 0) {
                    if (!replace) {
                        fragment.suitAdapter.notifyDataSetChanged();
                    } else {
                        fragment.suitAdapter.notifyItemRangeInserted(total - added, added);
                    }
                    // The page number advances only when items arrived, so an empty page never
                    // moves it.
                    page++;
                    fragment.listRequest.setPage(page);
                }
                fragment.loading = false;
            }
        }
    }

}
