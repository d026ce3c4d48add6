/*
 * Runnable that PullUpdateCountTask posts 800 ms after showing the update-count tip; it hides the
 * fragment's title view again.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;

class HidePullUpdateTipTask implements Runnable {

	final PullUpdateCountTask task;

	HidePullUpdateTipTask(PullUpdateCountTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.fragment.titleView.setVisibility(View.GONE);
	}
}
