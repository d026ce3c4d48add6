/*
 * Callback that WorkShareDialog.shareToFriends hands to ShareUtils.shareToOther. On the share
 * action it optionally dismisses, then, when navigateToDetail is on, records a statistic, opens
 * the work detail page, stops the countdown and sends a reset notice. Cancel does nothing.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ActionCallback;
import com.dralalio.app.android.ui.page.stylist.StyWorkDetailActivity;

class ShareSuccessCallback implements ActionCallback {

	final WorkShareDialog dialog;

	ShareSuccessCallback(WorkShareDialog dialog) {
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
