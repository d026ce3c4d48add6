/*
 * Runnable that writes the number of items a waterfall refresh delivered into the fragment's title
 * view, shows it, and posts HidePullUpdateTipTask to hide it after 800 ms.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;

import com.dralalio.app.android.utils.LogUtil;

class PullUpdateCountTask implements Runnable {

	final BaseWaterfallFragment fragment;
	final int count;

	PullUpdateCountTask(BaseWaterfallFragment fragment, int count) {
		this.fragment = fragment;
		this.count = count;
	}

	@Override
	public void run() {
		LogUtil.debug("瀑布流 refreshPullUpdateCount count = " + count + ", mPullUpdateCountTxt = " + fragment.titleView);
		// Nothing is shown for a null title view or a count of zero or below. Counts of 20 and up
		// read "20+", so 35 shows "20+".
		if (fragment.titleView != null && count > 0) {
			String text = String.format("为您更新%s条", count >= 20 ? "20+" : String.valueOf(count));
			fragment.titleView.setText(text);
			fragment.titleView.setVisibility(View.VISIBLE);
			fragment.titleView.postDelayed(new HidePullUpdateTipTask(this), 800);
		}
	}
}
