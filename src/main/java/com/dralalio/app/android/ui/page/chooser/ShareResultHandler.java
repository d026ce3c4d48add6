/*
 * Handler that reports an image-save result. A message with what 1 toasts the saved uri from the
 * message data, and what 2 toasts a failure.
 */
package com.dralalio.app.android.ui.page.chooser;

import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.utils.ImageLoadUtils;

class ShareResultHandler extends Handler {
    final CYZSShareViewChooser chooser;

    ShareResultHandler(CYZSShareViewChooser chooser) {
        this.chooser = chooser;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                ImageLoadUtils.showToast("图片已保存:" + message.getData().getString("uri"));
                break;
            case 2:
                ImageLoadUtils.showToast("图片保存失败");
                break;
        }
        // Runs for every message, including any other what value, so the chooser always closes and
        // loading is hidden.
        this.chooser.finish();
        this.chooser.hideLoading();
    }
}
