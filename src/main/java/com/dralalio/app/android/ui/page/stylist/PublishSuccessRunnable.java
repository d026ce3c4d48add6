/*
 * Runs on the UI thread after a publish succeeds. It shows a success toast and copies qrLink,
 * workId and image from the response's data object into the activity's workReturn, then rebuilds
 * the share parameters. It then sets the dialog to state 2 at 100, clears the issue's local cache,
 * and posts PublishDelayRunnable to switch the dialog to state 4 after 300 ms.
 */
package com.dralalio.app.android.ui.page.stylist;

import android.text.TextUtils;

import com.dralalio.app.android.AppConfig;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

/**
 * 创建一个发布成功的回调
 */
class PublishSuccessRunnable implements Runnable {

    final PublishWorkCallback callback;
    final JSONObject response;

    PublishSuccessRunnable(PublishWorkCallback callback, JSONObject response) {
        this.callback = callback;
        this.response = response;
    }

    /**
     * 执行一个回调
     */
    @Override
    public void run() {

        // 1. 成功提示
        ImageLoadUtils.showToast("发布成功!");

        // 2. 构造分享内容
        JSONObject dataJson = response.optJSONObject("data");
        // Without a data object, workReturn and workReturnJson stay untouched, but the success
        // state, cache clearing and delayed step below still run.
        if (dataJson != null) {
            String tmpLink = dataJson.optString("qrLink");
            // The QR code is reloaded only when a non-empty qrLink arrives; otherwise the previous
            // qrLink is kept.
            if (!TextUtils.isEmpty(tmpLink)) {
                callback.activity.workReturn.qrLink = tmpLink;
                callback.activity.publishDialog.loadQrCode();
            }

            callback.activity.workReturn.workId = dataJson.optString("workId");
            // optString returns an empty string for a missing key, so a response without an image
            // leaves just AppConfig.statHost here.
            callback.activity.workReturn.image = AppConfig.statHost + dataJson.optString("image");
            callback.activity.workReturn.displayImage = callback.activity.workReturn.image;
            callback.activity.publishDialog.buildShareParams();

            // workReturnJson holds the raw data JSON only when a workId came back; otherwise it is
            // set to empty.
            if (TextUtils.isEmpty(callback.activity.workReturn.workId)) {
                callback.activity.workReturnJson = "";
            } else {
                callback.activity.workReturnJson = dataJson.toString();
            }
        }

        // 3. 成功
        callback.activity.publishDialog.setUploadState(2, 100);

        // 4. 删除本地缓存
        callback.activity.workLayout.clearCache(callback.activity.issueId);

        // 5. 延迟100%的展示
        callback.activity.workLayout.postDelayed(new PublishDelayRunnable(this), 300);

        StatisticsController.getInstance(callback.activity).statClickDefault(236, "4", "");
    }
}
