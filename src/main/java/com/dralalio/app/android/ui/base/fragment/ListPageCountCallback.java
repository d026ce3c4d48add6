/*
 * IndexListener that forwards each index change, unchanged, to
 * BaseListFragment.refreshViewOnUiThread.
 */
package com.dralalio.app.android.ui.base.fragment;

import com.dralalio.app.android.data.IndexListener;

class ListPageCountCallback implements IndexListener {

	final BaseListFragment fragment;

	ListPageCountCallback(BaseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onIndexChanged(int index) {
		fragment.refreshViewOnUiThread(index);
	}
}
