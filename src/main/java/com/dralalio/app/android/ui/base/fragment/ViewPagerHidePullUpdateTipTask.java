/*
 * Runnable that ViewPagerPullUpdateCountTask posts 800 ms after showing its tip; it hides the
 * fragment's title view again.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;

class ViewPagerHidePullUpdateTipTask implements Runnable {

	final ViewPagerPullUpdateCountTask task;

	ViewPagerHidePullUpdateTipTask(ViewPagerPullUpdateCountTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.fragment.titleView.setVisibility(View.GONE);
	}
}
