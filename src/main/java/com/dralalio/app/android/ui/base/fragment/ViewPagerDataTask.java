package com.dralalio.app.android.ui.base.fragment;

import android.text.TextUtils;

import com.waterfall.WaterfallFlow;
import com.dralalio.app.android.R;
import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.utils.LogUtil;
import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * Runnable that applies one load result to the pager-hosted waterfall. An error sets the view
 * state, shows a toast and calls onPreload; a success updates data through onLoadResult and
 * notifies the adapter or the waterfall. Both paths then clear autoLoadEnabled, which re-arms
 * WaterfallScrollListener's bottom trigger, and end the refresh indicator.
 */
class ViewPagerDataTask implements Runnable {

	final BaseWaterfallWithViewPagerFragment fragment;
	final DataMessage result;
	final boolean refresh;

	ViewPagerDataTask(BaseWaterfallWithViewPagerFragment fragment, DataMessage result, boolean refresh) {
		this.fragment = fragment;
		this.result = result;
		this.refresh = refresh;
	}

	@Override
	public void run() {
		// A null context means the fragment is not attached to a host, so no view work is done.
		if (fragment.getContext() != null) {
			if (result.isError()) {
				if (fragment.isAdapterEmpty()) {
					fragment.setViewState(4);
				} else {
					fragment.setViewState(1);
				}
				String errorMsg = result.msg;
				// When the result carries no message, the generic request-failed string is shown
				// instead.
				if (TextUtils.isEmpty(errorMsg)) {
					ImageLoadUtils.showResToast(R.string.request_data_failed);
				} else {
					ImageLoadUtils.showToast(errorMsg);
				}
				fragment.onPreload();
			} else {
				if (fragment.isAdapterEmpty()) {
					fragment.setViewState(3);
				} else {
					// A refresh that returned and appended nothing sets loading in progress before
					// onLoadResult runs.
					if (result.returnNum == 0 && result.appendNum == 0 && refresh) {
						fragment.setLoadingInProgress(true);
					}
					fragment.onLoadResult(refresh, result);
					if (!refresh) {
						if (fragment.adapter != null) {
							LogUtil.debug("isGetData mDataObserver onChanged! " + fragment.adapter.getCount());
							// Appended pages go straight to the waterfall when the page is
							// visible; a hidden page sets pendingRefresh instead.
							if (result.isAppend()) {
								if (fragment.getUserVisibleHint()) {
									fragment.refreshView.getRefreshableView().onDataAppended();
								} else {
									fragment.pendingRefresh = true;
								}
							} else {
								fragment.adapter.notifyDataSetChanged();
							}
						}
					} else if (result.appendNum > 0) {
						fragment.adapter.notifyDataSetChanged();
					}
					if (fragment.getUserVisibleHint()) {
						fragment.setViewState(1);
					}
				}
				fragment.onSelected();
			}
			fragment.autoLoadEnabled = false;
			fragment.refreshView.onRefreshComplete();
		}
	}
}
