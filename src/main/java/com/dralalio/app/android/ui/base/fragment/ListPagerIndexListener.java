/*
 * Relays each index a loader reports, unchanged, to updateStateOnUi of the list pager fragment it
 * was built with.
 */
package com.dralalio.app.android.ui.base.fragment;

import com.dralalio.app.android.data.IndexListener;

class ListPagerIndexListener implements IndexListener {

	final BaseListWithViewPagerFragment fragment;

	ListPagerIndexListener(BaseListWithViewPagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onIndexChanged(int index) {
		fragment.updateStateOnUi(index);
	}
}
