/*
 * Response handler for MyPayActivity requests whose outcome is ignored: success and failure both
 * do nothing, and network errors fall through to the JsonResponseHandler behaviour.
 */
package com.dralalio.app.android.ui.page.order.pay;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class EmptyResponseCallback extends JsonResponseHandler {
    final MyPayActivity activity;

    EmptyResponseCallback(MyPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // do nothing
    }

    @Override
    public void onFailure(Throwable throwable, String errStr) {
        // not notify user
    }
}
