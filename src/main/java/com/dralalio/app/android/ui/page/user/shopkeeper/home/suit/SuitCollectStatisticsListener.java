/*
 * Reports statistic 222 with the suit id passed to onResult, getting the statistics controller
 * from the owning adapter's context.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suit;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;

class SuitCollectStatisticsListener implements ResultCallback<String> {
	final ShopKeeperSuitAdapter adapter;

	SuitCollectStatisticsListener(ShopKeeperSuitAdapter adapter) {

		this.adapter = adapter;
	}

	@Override
	public void onResult(String suitId) {
		StatisticsController.getInstance(adapter.context).statClickDefault(222, "", suitId);//Statistics
	}
}
