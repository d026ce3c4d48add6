/*
 * Sends a click statistic when a suit item's collect callback fires, passing event code 222, an
 * empty second argument and the callback's result string, with the adapter's context used to reach
 * the statistics controller.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suitTagList;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;

class CollectStatisticsListener implements ResultCallback<String> {

    final SuitTagListAdapter adapter;

    CollectStatisticsListener(SuitTagListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(String result) {
        StatisticsController.getInstance(adapter.context).statClickDefault(222, "", result);
    }
}
