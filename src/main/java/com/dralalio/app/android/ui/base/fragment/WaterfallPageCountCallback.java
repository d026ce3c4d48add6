/*
 * IndexListener that forwards every index change, unchanged, to
 * BaseWaterfallFragment.onPageIndexChanged.
 */
package com.dralalio.app.android.ui.base.fragment;

import com.dralalio.app.android.data.IndexListener;

class WaterfallPageCountCallback implements IndexListener {

	final BaseWaterfallFragment fragment;

	WaterfallPageCountCallback(BaseWaterfallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onIndexChanged(int index) {
		fragment.onPageIndexChanged(index);
	}
}
