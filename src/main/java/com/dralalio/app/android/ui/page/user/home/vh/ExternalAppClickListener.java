/*
 * Handles a tap on one recommended outside app: it installs an APK that is already on disk or
 * starts its download, then reports the click with the app's link name. The key built from
 * linkName ties both branches together, since the same key finds the local file and names a new
 * download.
 */
package com.dralalio.app.android.ui.page.user.home.vh;

import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dralalio.app.android.R;
import com.dralalio.app.android.bean.FriendlyAppInfo;
import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.service.CYZSService;
import com.dralalio.app.android.utils.FileUtils;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * 外部推荐app的点击事件
 */
class ExternalAppClickListener implements View.OnClickListener{

    final RecommendVH holder;
    final FriendlyAppInfo info;

    ExternalAppClickListener(RecommendVH vh, FriendlyAppInfo info) {
        this.holder = vh;
        this.info = info;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Both fields are needed, the name for the key and the URL for the download; if either is
        // null or empty a failure toast shows and no statistics are sent.
        if (TextUtils.isEmpty(info.linkUrl) || TextUtils.isEmpty(info.linkName)) {
            ImageLoadUtils.showToast(ImageLoadUtils.getString(R.string.jump_fail));
            return;
        }

        // 下载Key
        String key = "external_app_" + info.linkName;
        // 本地APK路径
        String apkPath = FileUtils.getApkPath(key);

        // 如果已经下载好了本地apk，直接安装
        // 否则，开始下载
        if (!TextUtils.isEmpty(apkPath))
            CYZSService.installApk(holder.mContext, apkPath);
        else
            CYZSService.startApkDownload(holder.mContext, info.linkUrl, key, true);

        // 统计
        StatisticsController.getInstance(holder.mContext).statClickSubType(
                201,
                0,
                info.linkName, new ExternalAppCallback(this));
    }

}
