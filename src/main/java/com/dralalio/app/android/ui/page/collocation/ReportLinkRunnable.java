/*
 * Runs on the UI thread after a suit test succeeds, carrying the server's report link. It hides
 * loading and records a test model when none is held or the held one has an empty link. A
 * non-empty link is then opened and the test activity finished, and an empty link only shows a
 * toast.
 */
package com.dralalio.app.android.ui.page.collocation;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CollocationTestModel;
import com.dralalio.app.android.utils.DeepLinkRouter;
import com.dralalio.app.android.utils.ImageLoadUtils;

class ReportLinkRunnable implements Runnable {
    final SuitTestCallback callback;
    final String reportLink;

    ReportLinkRunnable(SuitTestCallback callback, String report_link) {
        this.callback = callback;
        reportLink = report_link;
    }

    @Override
    public void run() {
        callback.activity.hideLoading();
        // An existing model with a non-empty link is kept as is, even when reportLink differs from
        // it.
        if (AppContext.collocationTest == null || TextUtils.isEmpty(AppContext.collocationTest.reportLink)) {
            AppContext.collocationTest = new CollocationTestModel(true, reportLink);
        }
        if (!TextUtils.isEmpty(reportLink)) {
            // For example, a link beginning with "cyzs" is opened directly. Any other non-empty
            // link first starts CollocationResultActivity and is then opened on top of it.
            if (reportLink.startsWith("cyzs")) {//判断拿到的报告链接，如果是cyzs开头，则不经过简易报告
            } else {
                CollocationResultActivity.start(callback.activity);
            }
            //跳转到报告界面
            DeepLinkRouter.openUri(reportLink, callback.activity, true);
            callback.activity.finish();
        } else {
            ImageLoadUtils.showToast("测试成功!");
        }
    }
}
