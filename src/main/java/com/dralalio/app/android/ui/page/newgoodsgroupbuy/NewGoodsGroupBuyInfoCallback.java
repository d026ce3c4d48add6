/*
 * Receives the page info request and drives the activity's state from its outcome. Every outcome
 * hides the loading indicator. Network and parse errors also show a toast and reveal the
 * failed-request view, server errors only show a toast, and other errors only hide loading. A
 * non-null result is rendered, turned into waterfall tabs and wired to the share button, in that
 * order.
 */
package com.dralalio.app.android.ui.page.newgoodsgroupbuy;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.newgoodsgroupby.NGGBInfoModel;
import com.dralalio.app.android.callback.SimpleSubscriber;
import com.dralalio.app.android.exception.ServerException;
import com.dralalio.app.android.utils.ImageLoadUtils;

class NewGoodsGroupBuyInfoCallback extends SimpleSubscriber<NGGBInfoModel> {
    final NewGoodsGroupBuyActivity activity;

    NewGoodsGroupBuyInfoCallback(NewGoodsGroupBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        // Network and parse failures show the same not-connected text and make requestBadView
        // visible so the page shows its failed-request state.
        ImageLoadUtils.showToast(R.string.network_not_connect);
        activity.hideLoading();
        activity.requestBadView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onParseError() {
        ImageLoadUtils.showToast(R.string.network_not_connect);
        activity.hideLoading();
        activity.requestBadView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onServerError(ServerException serverException) {
        // The server's message is shown when it is non-empty; otherwise the generic not-connected
        // text is shown instead.
        String error = serverException.getAnalysisModel().msg.message;
        if (TextUtils.isEmpty(error)) {
            ImageLoadUtils.showToast(R.string.network_not_connect);
        } else {
            ImageLoadUtils.showToast(error);
        }
        activity.hideLoading();
    }

    @Override
    public void onOtherError(Throwable e) {
        activity.hideLoading();
    }

    @Override
    public void onNext(NGGBInfoModel infoModel) {
        activity.hideLoading();
        // A null result leaves the page without info, tabs or a share action.
        if(null != infoModel) {
            activity.renderInfo(infoModel);
            activity.addWaterfallTabs(infoModel);
            // The share listener keeps this callback so it can reach the activity, and it also
            // keeps the loaded model.
            activity.findViewById(R.id.share_btn).setOnClickListener(new NewGoodsGroupBuyShareListener(this, infoModel));
        }
    }
}
