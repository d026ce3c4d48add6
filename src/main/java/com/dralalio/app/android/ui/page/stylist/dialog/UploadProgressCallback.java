package com.dralalio.app.android.ui.page.stylist.dialog;

import com.dralalio.app.android.utils.PageCountListener;

/**
 * Passed to the login flow; it ignores page changes entirely.
 */
class UploadProgressCallback implements PageCountListener {

	final WorkShareDialog dialog;

	UploadProgressCallback(WorkShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onPageChanged(int pageIndex, int pageCount) {
		// do nothing
	}
}
