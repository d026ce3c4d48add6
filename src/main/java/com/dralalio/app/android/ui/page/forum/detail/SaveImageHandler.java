/*
 * Reports image save results on the looper of the thread that created the handler. A message with
 * what 1 reads "uri" from its data bundle and toasts success, or failure when the uri is null;
 * what 2 always toasts failure. Both first hide the loading indicator, and any other what value is
 * ignored.
 */
package com.dralalio.app.android.ui.page.forum.detail;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;

import java.lang.ref.WeakReference;

public class SaveImageHandler extends Handler {
    /**
     * Held weakly so a queued message does not by itself keep the activity reachable; messages are
     * dropped once it has been collected.
     */
    private final WeakReference<BaseActivity> activityRef;

    SaveImageHandler(BaseActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        BaseActivity activity = activityRef.get();
        if (null == activity) {
            return;
        }
        switch (msg.what) {
            case 1:
                Bundle data = msg.getData();
                String path = data.getString("uri");
                LogUtil.debug("save pic to " + path);
                activity.hideLoading();
                if (path != null) {
                    ImageLoadUtils.showToast("已保存到本地相册！");
                } else {
                    ImageLoadUtils.showToast("保存失败！");
                }
                break;
            case 2:
                activity.hideLoading();
                ImageLoadUtils.showToast("保存失败！");
                break;
        }
    }

}
