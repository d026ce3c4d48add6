/*
 * Sends a click statistic when a suit item's item callback fires, passing event code 224, an empty
 * second argument and the callback's result string, with the adapter's context used to reach the
 * statistics controller.
 */
package com.dralalio.app.android.ui.page.user.shopkeeper.home.suitTagList;

import com.dralalio.app.android.controller.StatisticsController;
import com.dralalio.app.android.listener.ResultCallback;

class ItemStatisticsListener implements ResultCallback<String> {

    final SuitTagListAdapter adapter;

    ItemStatisticsListener(SuitTagListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(String result) {
        StatisticsController.getInstance(adapter.context).statClickDefault(224, "" , result);
    }
}
