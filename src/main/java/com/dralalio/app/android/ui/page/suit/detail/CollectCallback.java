/*
 * Handles the server reply to a collect request sent by toggleCollect. On success it adds one to
 * the current suit's collect count and broadcasts the suit id, the collected flag and the new
 * count.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.BroadcastSender;

class CollectCallback extends JsonResponseHandler {

    final DPYXNewDetailActivity activity;

    CollectCallback(DPYXNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.currentSuit.collectCount += 1;
        BroadcastSender.sendCollectSuitBroadcast(activity.currentSuit.suitId, true, activity.currentSuit.collectCount);
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }
}
