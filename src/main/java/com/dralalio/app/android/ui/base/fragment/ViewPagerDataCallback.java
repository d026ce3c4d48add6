/*
 * ResultCallback that hands each loaded DataMessage, together with the refresh flag fixed at
 * construction, to BaseWaterfallWithViewPagerFragment.onDataReceived.
 */
package com.dralalio.app.android.ui.base.fragment;

import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;

class ViewPagerDataCallback implements ResultCallback<Object> {

	final BaseWaterfallWithViewPagerFragment fragment;
	final boolean refresh;

	ViewPagerDataCallback(BaseWaterfallWithViewPagerFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onResult(DataMessage<Object> result) {
		fragment.onDataReceived(result,refresh);
	}
}
