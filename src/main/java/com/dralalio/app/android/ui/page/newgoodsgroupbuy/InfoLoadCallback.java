/*
 * Receives the result of the info request started by loadInfo and applies it to the activity.
 * Every path hides the loading indicator. Network and JSON errors also show a toast and the reload
 * button, and API errors toast the server's message. A successful result binds the page, adds the
 * waterfall tabs and wires the share button.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBInfoModel;
import com.dralalio.app.android.network.error.AnalysisException;
import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.utils.ImageLoadUtils;

class InfoLoadCallback extends SimpleSubscriber<NGGBInfoModel> {
    final NewGoodsGroupBuyActivity activity;


    InfoLoadCallback(NewGoodsGroupBuyActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onNetworkError(NetworkErrorException e) {
        ImageLoadUtils.showResToast(R.string.invalid_network);
        activity.hideLoading();
        activity.reloadButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onJsonError() {
        ImageLoadUtils.showResToast(R.string.invalid_network);
        activity.hideLoading();
        activity.reloadButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onApiError(AnalysisException e) {
        // An empty server message falls back to the generic network-error text. Unlike network and
        // JSON errors, this path shows no reload button, so the user cannot retry from here.
        String apiError = e.getAnalysis().msg.message;
        if (!TextUtils.isEmpty(apiError)) {
            ImageLoadUtils.showToast(apiError);
        } else {
            ImageLoadUtils.showResToast(R.string.invalid_network);
        }
        activity.hideLoading();
    }

    @Override
    public void onOtherError(Throwable e) {
        activity.hideLoading();
    }


    @Override
    public void onNext(NGGBInfoModel nggbInfoModel) {
        activity.hideLoading();
        // A null result leaves the page empty, with only the loading indicator hidden.
        if (null != nggbInfoModel) {
            activity.bindInfo(nggbInfoModel);
            activity.addWaterfallTabs(nggbInfoModel);
            // Matches the share button's visibility set in initViews.
            if (TextUtils.isEmpty(activity.redirectCoupon)) {
                activity.shareView.setOnClickListener(new ShareClickListener(this, nggbInfoModel));
            }
        }
    }
}
