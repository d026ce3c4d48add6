/*
 * Turns a save-image result message into a toast, then records a statistic and hides the
 * activity's loading indicator.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import android.os.Handler;
import android.os.Message;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.ImageLoadUtils;

class SaveImageHandler extends Handler {

    final WorkShareDialog owner;

    SaveImageHandler(WorkShareDialog owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // what 1 means saved, with the path under key "uri"; 2 means failed. Other codes show no
        // toast but still run the steps below.
        switch (msg.what) {
            case 1:
                ImageLoadUtils.showToast("图片已保存:" + msg.getData().getString("uri"));
                break;
            case 2:
                ImageLoadUtils.showToast("图片保存失败");
                break;
            default:
                break;
        }

        // When navigateToDetail is set, the share dialog stays open; otherwise it is dismissed
        // after the work is recorded.
        if (owner.navigateToDetail) {
            StatisticsController.getInstance(owner.activity).statClickDefault(236, "7", "");
        } else {
            StatisticsController.getInstance(owner.activity).statClickDefault(212, owner.work.viewUserId, owner.work.workId);
            owner.dismiss();
        }

        owner.activity.hideLoading();
    }
}
