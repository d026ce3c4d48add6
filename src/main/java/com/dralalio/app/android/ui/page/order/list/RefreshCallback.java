/*
 * Response handler for the click statistic sent by OrderListAdapter.refreshData; both outcomes are
 * ignored, so the statistic has no effect on the list.
 */
package com.dralalio.app.android.ui.page.order.list;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class RefreshCallback extends JsonResponseHandler {
    final OrderListAdapter adapter;

    RefreshCallback(OrderListAdapter orderListAdapter) {
        this.adapter = orderListAdapter;
    }

    @Override
    public void onSuccess(JSONObject response) {
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }
}
