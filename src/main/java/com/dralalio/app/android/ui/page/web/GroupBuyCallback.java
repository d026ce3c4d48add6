/*
 * Subscriber for a group-buy info request. A result hides the loading indicator and passes the
 * info, plus the stored view, to shareGroupBuy.
 */
package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.ui.page.share.model.GroupBuyInfo;

class GroupBuyCallback extends SimpleSubscriber<GroupBuyInfo> {
    final CyzsWebActivity activity;
    final View view;

    GroupBuyCallback(CyzsWebActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onNext(GroupBuyInfo result) {
        this.activity.hideLoading();
        this.activity.shareGroupBuy(this.view, result);
    }

    @Override
    public void onError(Throwable throwable) {
        // Super runs first so the base error handling is kept, and loading is hidden on this path
        // as in onNext.
        super.onError(throwable);
        this.activity.hideLoading();
    }
}
