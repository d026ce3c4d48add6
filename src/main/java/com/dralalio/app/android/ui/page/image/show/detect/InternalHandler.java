/*
 * Reports the outcome of an image save on the looper of the thread that first called getMHandler.
 * Message code 2 hides loading and shows a failure toast. Code 1 hides loading and shows success
 * only when the bundle holds a non-null "uri" string, otherwise failure. Other codes are ignored.
 * The activity is held weakly, so messages arriving after it is collected do nothing.
 */
package com.dralalio.app.android.ui.page.image.show.detect;

import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.ui.base.activity.BaseActivity;
import com.dralalio.app.android.utils.ImageLoadUtils;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

public final class InternalHandler extends Handler {

    public InternalHandler(BaseActivity activity) {
        super();
        this.activityRef = new WeakReference<>(activity);
    }

    public void handleMessage(Message msg) {
        BaseActivity activity = this.activityRef != null ? this.activityRef.get() : null;
        if (activity != null) {
            Integer what = msg != null ? Integer.valueOf(msg.what) : null;
            if (Intrinsics.areEqual(what, Integer.valueOf(2))) {
                activity.hideLoading();
                ImageLoadUtils.showToast("保存失败！");
            } else if (Intrinsics.areEqual(what, Integer.valueOf(1))) {
                String path = msg.getData().getString("uri");
                activity.hideLoading();
                if (path != null) {
                    ImageLoadUtils.showToast("已保存到本地相册！");
                } else {
                    ImageLoadUtils.showToast("保存失败！");
                }
            }
        }

    }

    private WeakReference<BaseActivity> activityRef;
}
