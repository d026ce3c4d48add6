/*
 * Response handler for the statistics request sent by ManualCollectClickListener. Both callbacks
 * leave the result unused, so the outcome of that request has no effect.
 */
package com.dralalio.app.android.ui.page.manual;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class CollectCallback extends JsonResponseHandler{
    final ManualCollectClickListener owner;

    CollectCallback(ManualCollectClickListener manualCollectClickListener) {
        owner=manualCollectClickListener;
    }

    @Override
    public void onSuccess(JSONObject response) {
        
    }

    @Override
    public void onFailure(Throwable error, String content) {
        
    }
}
