package com.dralalio.app.android.ui.base.fragment;

import com.waterfall.WaterfallListener;
import com.dralalio.app.android.utils.LogUtil;

/**
 * WaterfallListener for the pager waterfall fragment: it toggles the top image on each scroll and
 * triggers one load per bottom reach.
 */
class WaterfallScrollListener implements WaterfallListener {

	final BaseWaterfallWithViewPagerFragment fragment;

	WaterfallScrollListener(BaseWaterfallWithViewPagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(int total, int last, int firstVisibleItem, int totalItemCount) {
		// The top image shows only while last exceeds the fragment's firstVisibleItem; onPostLoad
		// runs on every scroll.
		if (last > fragment.firstVisibleItem) {
			fragment.setTopImageVisible(true);
		} else {
			fragment.setTopImageVisible(false);
		}
		fragment.onPostLoad();
	}

	@Override
	public void onScrollBottom() {
		LogUtil.debug("---- onScroll  onScrollBottom");
		// The flag blocks repeat loads until ViewPagerDataTask resets it to false.
		if (!fragment.autoLoadEnabled) {
			fragment.autoLoadEnabled = true;
			fragment.scheduleLoad();
		}
	}
}
