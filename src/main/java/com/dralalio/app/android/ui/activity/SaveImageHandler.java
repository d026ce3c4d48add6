/*
 * Receives the result of the asynchronous bitmap save on the handler's thread. For message 1 it
 * hides the activity's loading and toasts that the image was saved.
 */
package com.dralalio.app.android.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.utils.ImageLoadUtils;

import java.lang.ref.WeakReference;

class SaveImageHandler extends Handler {
    private final WeakReference<ShareShopkeeperActivity> activityRef;

    SaveImageHandler(ShareShopkeeperActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ShareShopkeeperActivity activity = activityRef.get();
        // The activity is held weakly. If it has been collected, the message is dropped.
        if (activity == null) return;

        // Any code other than 1 leaves the loading shown.
        switch (msg.what) {
            case 1:
                activity.hideLoading();
                ImageLoadUtils.showToast("已保存到本地相册!");
                break;
        }
    }
}
