/*
 * Share listener passed by WorkShareDialog.shareToQzone. On the share action it dismisses the
 * dialog if dismissAfterShare is set. If navigateToDetail is set, it records a statistic, opens
 * the work's detail page, stops the countdown and asks the callback to reset. Cancel is ignored.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ActionCallback;
import com.dralalio.app.android.ui.page.stylist.StyWorkDetailActivity;

class ShareCompleteCallback implements ActionCallback {

	final WorkShareDialog dialog;

	ShareCompleteCallback(WorkShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onAction() {
		if (dialog.dismissAfterShare) dialog.dismiss();
		if (dialog.navigateToDetail) {
			StatisticsController.getInstance(dialog.activity).statClickDefault(236, "6", "");
			StyWorkDetailActivity.start(dialog.activity, dialog.work.viewUserId, dialog.work.workId);
			dialog.releaseCountdown();
			if (dialog.callback != null) {
				dialog.callback.onReset();
			}
		}
	}

	@Override
	public void onCancel() {
		// do nothing
	}
}
