/*
 * Handles the confirm button of an exit dialog on the work-creation page: it deletes the local
 * cache stored for the activity's issueId, then finishes the activity, so no saved draft remains
 * for that issue.
 */
package com.dralalio.app.android.ui.page.stylist;

import com.dralalio.app.android.ui.dialog.self.CYZSAlertDialog;
import com.dralalio.app.android.ui.dialog.self.DialogConfirmListener;

/**
 * 确认后清除本地缓存并退出
 */
class SaveDraftExitListener implements DialogConfirmListener {

    final StyListWorkCreateActivity activity;

    SaveDraftExitListener(StyListWorkCreateActivity activity) {
        this.activity = activity;
    }

    /**
     * 删除本地缓存
     *
     * @param whichButton dialog
     */
    @Override
    public void onConfirm(CYZSAlertDialog whichButton) {
        activity.workLayout.clearCache(activity.issueId);
        activity.finish();
    }
}
