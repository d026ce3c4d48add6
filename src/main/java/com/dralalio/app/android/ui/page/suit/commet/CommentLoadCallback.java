/*
 * Forwards each comment-list load result, together with the refresh flag, to a
 * CommentLoadRunnable. That runnable is posted through runOnUiThread, so the activity's views are
 * updated on the UI thread.
 */
package com.dralalio.app.android.ui.page.suit.commet;

import com.dralalio.app.android.bean.CYZSComment;
import com.dralalio.app.android.data.DataCallback;
import com.dralalio.app.android.data.DataResult;

class CommentLoadCallback implements DataCallback<CYZSComment> {
	final SuitBuyCommentListActivity activity;
	final boolean refresh;

	CommentLoadCallback(SuitBuyCommentListActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onResult(final DataResult<CYZSComment> response) {
		activity.runOnUiThread(new CommentLoadRunnable(this, response));
	}
}
