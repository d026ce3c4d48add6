package com.dralalio.app.android.ui.page.collocation.widget;

import android.os.Handler;

/**
 * Acts as both the Handler and the Runnable it reposts, so retries run on the looper this object
 * was created on.
 */
class PendingLayoutRunnable extends Handler implements Runnable {

	final TosAdapterView adapterView;

	PendingLayoutRunnable(TosAdapterView adapterView) {
		this.adapterView = adapterView;
	}

	@Override
	public void run() {
		// Retry later while the adapter view is still busy
		if (this.adapterView.layoutPending) {
			post(this);
		} else {
			adapterView.dispatchPendingLayout();
		}
	}

}
