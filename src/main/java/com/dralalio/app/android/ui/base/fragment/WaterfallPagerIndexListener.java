/*
 * Relays each index a loader reports, unchanged, to postViewState of the waterfall pager fragment
 * it was built with.
 */
package com.dralalio.app.android.ui.base.fragment;

import com.dralalio.app.android.data.IndexListener;

class WaterfallPagerIndexListener implements IndexListener {

	final BaseWaterfallWithViewPagerFragment fragment;

	WaterfallPagerIndexListener(BaseWaterfallWithViewPagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onIndexChanged(int index) {
		fragment.postViewState(index);
	}
}
