/*
 * Runnable that ListPullUpdateCountTask posts 800 ms after showing its tip; it hides the list
 * fragment's header title again.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;

class ListHidePullUpdateTipTask implements Runnable {

	final ListPullUpdateCountTask task;

	ListHidePullUpdateTipTask(ListPullUpdateCountTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.fragment.headerTitle.setVisibility(View.GONE);
	}
}
