/*
 * Reports image-save results. It hides the host's loading indicator and shows a success or failure
 * toast, running on the thread that created it, which is the main thread in
 * AtlasActivity.onCreate.
 */
package com.dralalio.app.android.ui.page.atlas.fullscreen;

import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;
import com.dralalio.app.android.utils.LogUtil;

import java.lang.ref.WeakReference;

class AtlasSaveHandler extends Handler {
    /**
     * Held weakly, so a pending message does not keep a finished activity alive; messages that
     * arrive after the activity is collected are dropped.
     */
    private final WeakReference<BaseActivity> activityRef;

    AtlasSaveHandler(BaseActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        BaseActivity activity = activityRef.get();
        if (activity != null) {
            switch (msg.what) {
                // Code 1 carries the saved uri in its data bundle, and a null uri is reported as a
                // failure. Code 2 is a plain failure, and any other code is ignored.
                case 1:
                    String s = msg.getData().getString("uri");
                    LogUtil.debug("save pic to " + s);
                    activity.hideLoading();
                    if (s != null) {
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
}
