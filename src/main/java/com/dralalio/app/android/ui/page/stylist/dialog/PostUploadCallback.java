/*
 * Handles the share action that follows a successful card upload. It dismisses the WorkShareDialog
 * when dismissAfterShare is set. When navigateToDetail is set, it records a statistic, opens the
 * work detail page, stops the countdown and asks the callback to reset. It reaches the dialog
 * through UploadSuccessRunnable and its UploadResultCallback; cancel does nothing.
 */
package com.dralalio.app.android.ui.page.stylist.dialog;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ActionCallback;
import com.dralalio.app.android.ui.page.stylist.StyWorkDetailActivity;

class PostUploadCallback implements ActionCallback {

	final UploadSuccessRunnable runnable;

	PostUploadCallback(UploadSuccessRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public void onAction() {
		if (runnable.uploadCallback.dialog.dismissAfterShare) runnable.uploadCallback.dialog.dismiss();
		// Navigation still runs after a dismiss because it uses the activity and the work, not the
		// dialog's views.
		if (runnable.uploadCallback.dialog.navigateToDetail) {
			StatisticsController.getInstance(runnable.uploadCallback.dialog.activity).statClickDefault(236, "6", "");
			StyWorkDetailActivity.start(runnable.uploadCallback.dialog.activity, runnable.uploadCallback.dialog.work.viewUserId, runnable.uploadCallback.dialog.work.workId);
			runnable.uploadCallback.dialog.releaseCountdown();
			if (runnable.uploadCallback.dialog.callback != null) {
				runnable.uploadCallback.dialog.callback.onReset();
			}
		}
	}

	@Override
	public void onCancel() {
		// do nothing
	}

}
