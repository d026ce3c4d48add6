/*
 * Runnable that writes the number of refreshed items into the pager waterfall's title view, shows
 * it, and posts ViewPagerHidePullUpdateTipTask to hide it 800 ms later.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.view.View;

import com.dralalio.app.android.utils.LogUtil;

class ViewPagerPullUpdateCountTask implements Runnable {

	final BaseWaterfallWithViewPagerFragment fragment;
	final int count;

	ViewPagerPullUpdateCountTask(BaseWaterfallWithViewPagerFragment fragment, int count) {
		this.fragment = fragment;
		this.count = count;
	}

	@Override
	public void run() {
		LogUtil.debug("瀑布流 refreshPullUpdateCount count = " + count + ", mPullUpdateCountTxt = " + fragment.titleView);
		// Counts of zero or below and a null title view are skipped. Values of 20 or more read
		// "20+", so 12 reads 12 and 40 reads "20+".
		if (fragment.titleView != null && count > 0) {
			String text = String.format("为您更新%s条", count >= 20 ? "20+" : String.valueOf(count));
			fragment.titleView.setText(text);
			fragment.titleView.setVisibility(View.VISIBLE);
			fragment.titleView.postDelayed(new ViewPagerHidePullUpdateTipTask(this), 800);
		}
	}
}
