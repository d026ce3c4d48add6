/*
 * ResultCallback that passes each loaded DataMessage, along with the refresh flag fixed at
 * construction, to BaseWaterfallFragment.onDataResult for the standalone waterfall fragment.
 */
package com.dralalio.app.android.ui.base.fragment;

import com.dralalio.app.android.data.ResultCallback;
import com.dralalio.app.android.data.DataMessage;

class WaterfallDataCallback implements ResultCallback<Object> {

	final BaseWaterfallFragment fragment;
	final boolean refresh;

	WaterfallDataCallback(BaseWaterfallFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onResult(DataMessage<Object> result) {
		fragment.onDataResult(result,refresh);
	}
}
