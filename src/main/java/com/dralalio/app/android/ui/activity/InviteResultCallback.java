package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.utils.TencentShareCallback;

/**
 * Turns share outcomes into messages on the activity handler: 1 on completion, 2 on error. Cancel sends
 * nothing.
 */
class InviteResultCallback implements TencentShareCallback {
    final SearchInterestedListActivity activity;

    InviteResultCallback(SearchInterestedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object o) {
        activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onError() {
        activity.handler.sendEmptyMessage(2);
    }

    @Override
    public void onCancel() {
    }
}
