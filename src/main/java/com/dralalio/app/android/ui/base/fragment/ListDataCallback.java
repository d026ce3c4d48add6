/*
 * Connects a data loader's ResultCallback to BaseListFragment. Each result is passed to the
 * fragment's onDataLoaded together with the query, the refresh flag and the caller's
 * ListLoadCallback, all captured when this callback is built.
 */
package com.dralalio.app.android.ui.base.fragment;

import com.dralalio.app.android.data.BaseDataLoader;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;

class ListDataCallback implements ResultCallback {

	final BaseListFragment fragment;
	final BaseDataLoader query;
	final boolean refresh;
	final ListLoadCallback callback;

	ListDataCallback(BaseListFragment fragment, BaseDataLoader query, boolean refresh, ListLoadCallback callback) {
		this.fragment = fragment;
		this.query = query;
		this.refresh = refresh;
		this.callback = callback;
	}

	@Override
	public void onResult(DataMessage result) {
		fragment.onDataLoaded(result,query,refresh,callback);
	}
}
