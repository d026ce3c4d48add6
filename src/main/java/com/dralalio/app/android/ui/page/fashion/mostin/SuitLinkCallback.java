/*
 * Response handler for the click statistic sent by SuitLinkClickListener; success and failure both
 * take no action, so the result never affects the screen.
 */
package com.dralalio.app.android.ui.page.fashion.mostin;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class SuitLinkCallback extends JsonResponseHandler {
    final SuitLinkClickListener owner;

    SuitLinkCallback(SuitLinkClickListener owner) {this.owner = owner;}

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
