/*
 * Handles the confirm button of an exit dialog on the work-creation page: it saves the current
 * work as a local cache, using the activity's preMaterial and issueId, then finishes the activity.
 */
package com.dralalio.app.android.ui.page.stylist;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogConfirmListener;

/**
 * 确认后保存本地缓存并退出
 */
class DiscardExitListener implements DialogConfirmListener {

    /**
     * Host page whose layout, preMaterial and issueId are read at confirm time.
     */
    final StyListWorkCreateActivity activity;

    DiscardExitListener(StyListWorkCreateActivity activity) {
        this.activity = activity;
    }

    /**
     * 保存本地缓存后退出
     *
     * @param whichButton dialog
     */
    @Override
    public void onConfirm(CYZSAlertDialog whichButton) {

        // 1. 设置现在的本地缓存
        activity.workLayout.saveCache(activity.preMaterial, activity.issueId);

        // 2. finish
        activity.finish();
    }
}
