/*
 * Receives the outcome of the asynchronous album save. A what of 1 shows a toast with the uri from
 * the message bundle and dismisses the dialog. A what of 2 shows a failure toast and keeps the
 * dialog open.
 */
package com.dralalio.app.android.ui.page.goods.detail.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.utils.ImageLoadUtils;

class SaveImageHandler extends Handler {
    final RecommendShareDialog dialog;

    SaveImageHandler(RecommendShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Bundle bundle = msg.getData();
                String uri = bundle.getString("uri");
                ImageLoadUtils.showToast("图片已保存:" + uri);
                dialog.dismiss();
                break;
            case 2:
                ImageLoadUtils.showToast("图片保存失败");
                break;
        }
        // Runs for any message, unknown codes included, so the loading indicator shown by
        // saveImageToAlbum is hidden whenever a message arrives.
        dialog.activity.hideLoading();
    }
}
