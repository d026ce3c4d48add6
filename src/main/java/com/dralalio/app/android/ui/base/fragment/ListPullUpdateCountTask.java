/*
 * Runnable that shows, in the list header title, how many items a refresh brought in, then posts
 * ListHidePullUpdateTipTask to hide the tip.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;

class ListPullUpdateCountTask implements Runnable {

	final BaseListFragment fragment;
	final int count;

	ListPullUpdateCountTask(BaseListFragment fragment, int count) {
		this.fragment = fragment;
		this.count = count;
	}

	@Override
	public void run() {
		if (fragment.headerTitle != null) {
			// A count of zero shows the up-to-date text, and counts of 20 or more are capped: 25
			// reads "20+", while 7 reads 7.
			String text = count == 0 ? "已经更新到最新" : String.format("为您更新%s条", count >= 20 ? "20+" : String.valueOf(count));
			fragment.headerTitle.setText(text);
			fragment.headerTitle.setVisibility(View.VISIBLE);
			fragment.headerTitle.postDelayed(new ListHidePullUpdateTipTask(this), 800);
		}
	}
}
