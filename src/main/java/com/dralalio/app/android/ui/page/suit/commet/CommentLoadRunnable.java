/*
 * Applies one comment-list load result to SuitBuyCommentListActivity. It first removes queued
 * handler messages with what 1. A failure shows a toast and sets load state 1. On success, a
 * refresh resets the list state, while any other load sets the busy flag from hasMore. Every path
 * then notifies the adapter and clears hasPendingData.
 */
package com.dralalio.app.android.ui.page.suit.commet;

import android.text.TextUtils;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataResult;
import com.dralalio.app.android.utils.ImageLoadUtils;

class CommentLoadRunnable implements Runnable {
	final CommentLoadCallback callback;
	final DataResult response;

	CommentLoadRunnable(CommentLoadCallback callback, DataResult response) {
		this.callback = callback;
		this.response = response;
	}

	@Override
	public void run() {
		AppContext.getHandler().removeMessages(1);
		if (response.isFailed()) {
			String message = response.errorMessage;
			// An empty error message falls back to the generic request-failure string.
			if (TextUtils.isEmpty(message)) {
				ImageLoadUtils.showResToast(R.string.http_request_failure);
			} else {
				ImageLoadUtils.showToast(message);
			}
			callback.activity.setLoadState(1);
		} else {
			if (callback.refresh) {
				callback.activity.notifyAdapterIfNeeded();
				callback.activity.setLoadState(0);
				callback.activity.hideLoadingIndicator();
			} else {
				callback.activity.setBusy(response.hasMore());
			}
		}
		callback.activity.notifyAdapterChanged();
		callback.activity.hasPendingData = false;
	}
}
