package com.dralalio.app.android.ui.page.web;

import android.view.View;

import com.dralalio.app.android.subscriber.SimpleSubscriber;
import com.dralalio.app.android.ui.page.share.model.GroupBuyInfo;

/**
 * Loading is hidden on both outcomes. On success it is hidden before handleGroupBuyInfo runs; on
 * failure, after the base class handles the error.
 */
class GroupBuyCallback extends SimpleSubscriber<GroupBuyInfo> {
    final CyzsWebActivity activity;
    final View view;

    GroupBuyCallback(CyzsWebActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSuccess(GroupBuyInfo result) {
        this.activity.hideLoading();
        CyzsWebActivity.handleGroupBuyInfo(this.activity, this.view, result);
    }

    @Override
    public void onFailure(Throwable throwable) {
        super.onFailure(throwable);
        this.activity.hideLoading();
    }
}
