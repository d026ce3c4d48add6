package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.utils.TencentShareCallback;

/**
 * Turns share outcomes into messages on handler3: 1 on completion, 2 on error. Cancel sends
 * nothing.
 */
class InviteResultCallback implements TencentShareCallback {
    final SearchInterestedListActivity activity;

    InviteResultCallback(SearchInterestedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object o) {
        activity.handler3.sendEmptyMessage(1);
    }

    @Override
    public void onError() {
        activity.handler3.sendEmptyMessage(2);
    }

    @Override
    public void onCancel() {
    }
}
