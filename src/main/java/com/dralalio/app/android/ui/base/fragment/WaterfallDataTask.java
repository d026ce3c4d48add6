/*
 * Runnable that applies one load result to the standalone waterfall fragment. It picks the view
 * state, the toast and the adapter updates from the result's error flag, its counts and the
 * refresh flag. Unlike ViewPagerDataTask, it checks neither the context nor visibility before
 * touching views.
 */
package com.dralalio.app.android.ui.base.fragment;

import android.text.TextUtils;

import com.waterfall.WaterfallFlow;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;

class WaterfallDataTask implements Runnable {

	final BaseWaterfallFragment fragment;
	final DataMessage result;
	final boolean refresh;

	WaterfallDataTask(BaseWaterfallFragment fragment, DataMessage result, boolean refresh) {
		this.fragment = fragment;
		this.result = result;
		this.refresh = refresh;
	}

	@Override
	public void run() {
		if (result.isError()) {
			if (fragment.isEmptyData()) {
				fragment.switchState(4);
			} else {
				fragment.switchState(1);
			}
			String errorMsg = result.msg;
			// An empty or null message falls back to the generic request-failed string resource.
			if (TextUtils.isEmpty(errorMsg)) {
				ImageLoadUtils.showResToast(R.string.request_data_failed);
			} else {
				ImageLoadUtils.showToast(errorMsg);
			}
			fragment.onDataCleared();
		} else {
			// When the adapter is still empty after a success, the fragment switches to state 3
			// and the adapter is not notified.
			if (fragment.isEmptyData()) {
				fragment.switchState(3);
			} else {
				// A refresh whose returnNum and appendNum are both 0 sets loading before
				// onDataUpdated runs.
				if (result.returnNum == 0 && result.appendNum == 0 && refresh) {
					fragment.setLoading(true);
				}
				fragment.onDataUpdated(refresh, result);
				// A non-refresh load notifies through onDataAppended for appends and
				// notifyDataSetChanged otherwise; a refresh notifies only when appendNum is above
				// 0.
				if (!refresh) {
					if (fragment.adapter != null) {
						LogUtil.debug("isGetData mDataObserver onChanged! " + fragment.adapter.getCount());
						if (result.isAppend()) {
							fragment.pullToRefresh.getRefreshableView().onDataAppended();
						} else {
							fragment.adapter.notifyDataSetChanged();
						}
					}
				} else if (result.appendNum > 0) {
					fragment.adapter.notifyDataSetChanged();
				}
				fragment.switchState(1);
			}
			fragment.onListShown();
		}
		// Both paths reset canRefresh. This re-arms the bottom trigger in
		// WaterfallScrollCallback and ends the refresh indicator.
		fragment.canRefresh = false;
		fragment.pullToRefresh.onRefreshComplete();
	}
}
