/*
 * Shows the outcome of an invite share on the handler's thread. Message 1 toasts success and
 * records a share-click statistic, message 2 toasts failure, and any other code does nothing.
 */
package com.dralalio.app.android.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.ShareUtils;

import java.lang.ref.WeakReference;

class InviteResultHandler extends Handler {
    private final WeakReference<SearchInterestedListActivity> activityRef;

    InviteResultHandler(SearchInterestedListActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1:
                ImageLoadUtils.showToast("邀请成功");
                // The statistic is sent only on success, with the values 108 and 5.
                ShareUtils.shareClick(108, 5, null);
                break;
            case 2:
                ImageLoadUtils.showToast("邀请失败，请稍后再试~");
                break;
        }
    }
}
