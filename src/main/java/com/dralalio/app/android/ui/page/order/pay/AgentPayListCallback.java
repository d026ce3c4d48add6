/*
 * Handles the server's list of pay-for-another options. Each entry under data.list that parses
 * into an AgentPay goes into payItems, replacing the old contents, and UI setup runs through
 * AgentPayUiUpdater on the main thread. A failure is ignored and leaves the list unchanged.
 */
package com.dralalio.app.android.ui.page.order.pay;

import com.dralalio.app.android.bean.AgentPay;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.common.util.CollectionUtils;

import java.util.List;

import org.json.JSONObject;

class AgentPayListCallback extends JsonResponseHandler {

    final PayForAnotherActivity activity;

    AgentPayListCallback(PayForAnotherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject json) {
        JSONObject data = json.optJSONObject("data");
        data = data == null ? null : data.optJSONObject("list");
        // A missing data or list object becomes empty, so payItems is cleared and the pager is
        // rebuilt with no pages.
        if (data == null) {
            data = new JSONObject();
        }
        List<String> keys = CollectionUtils.toList(data.keys());
        activity.payItems.clear();
        for (String key : keys) {
            AgentPay agentPay = AgentPay.parseObjectFromJson(data.optJSONObject
                    (key));
            if (agentPay != null) {
                activity.payItems.add(agentPay);
            }
        }

        activity.runOnUiThread(new AgentPayUiUpdater(this));
    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
