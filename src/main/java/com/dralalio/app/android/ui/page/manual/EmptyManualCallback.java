/*
 * Response handler tied to a SuitManualTagFragment whose success and failure callbacks both do
 * nothing, so a request sent with it changes nothing on screen.
 */
package com.dralalio.app.android.ui.page.manual;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class EmptyManualCallback extends JsonResponseHandler {


    final SuitManualTagFragment owner;


    EmptyManualCallback(SuitManualTagFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject data) {

    }

    @Override
    public void onFailure(Throwable e, String rawJsonData) {

    }
}
