/*
 * Handles the result of saving an image, on the looper the Handler was created on. Message 1
 * carries the saved "uri" in its data bundle: a non-null uri shows a saved toast and a null one a
 * failure toast. Message 2 shows a failure toast. Both hide loading; other codes are ignored.
 */
package com.dralalio.app.android.ui.page.fashion.detail;

import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

import java.lang.ref.WeakReference;

class SaveImageHandler extends Handler {
    /**
     * A weak reference, so a pending message does not keep the activity alive; if the activity has
     * been collected, the message is dropped.
     */
    private final WeakReference<BaseActivity> activityRef;

    SaveImageHandler(BaseActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        BaseActivity activity = this.activityRef.get();
        if (activity != null) {
            switch (msg.what) {
                case 1:
                    String uri = msg.getData().getString("uri");
                    LogUtil.debug("save pic to " + uri);
                    activity.hideLoading();
                    if (uri != null) {
                        ImageLoadUtils.showToast("已保存到本地相册！");
                        return;
                    } else {
                        ImageLoadUtils.showToast("保存失败！");
                        return;
                    }
                case 2:
                    activity.hideLoading();
                    ImageLoadUtils.showToast("保存失败！");
                    return;
                default:
                    return;
            }
        }
    }
}
