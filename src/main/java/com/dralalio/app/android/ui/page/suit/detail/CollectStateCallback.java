/*
 * On a successful response, lowers the detail page's current suit collect count by one and
 * broadcasts that suit as not collected; a failure changes nothing.
 */
package com.dralalio.app.android.ui.page.suit.detail;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.BroadcastSender;

class CollectStateCallback extends JsonResponseHandler {
    final DPYXNewDetailActivity activity;

    CollectStateCallback(DPYXNewDetailActivity widget) {
        this.activity = widget;
    }

    @Override
    public void onSuccess(JSONObject result){
        // The count is decremented first so the broadcast carries the new value, e.g. 5 becomes 4
        // and 4 is sent.
        --activity.currentSuit.collectCount;
        BroadcastSender.sendCollectSuitBroadcast(activity.currentSuit.suitId, false, activity.currentSuit.collectCount);
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {

    }
}
