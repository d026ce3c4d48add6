/*
 * Stores the server's collocation-test answer in AppContext.collocationTest: an isTest of 1
 * becomes true, and reportLink is kept with it.
 */
package com.dralalio.app.android.ui.page.launch;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.bean.CollocationTestModel;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class CollocationTestCallback extends JsonResponseHandler {

    final AppStart appStart;

    CollocationTestCallback(AppStart appStart) {
        this.appStart = appStart;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        // Without a data object, AppContext.collocationTest keeps its old value, and a failure
        // changes nothing.
        if (data != null) {
            AppContext.collocationTest = new CollocationTestModel(data.optInt("isTest") == 1, data.optString("reportLink"));
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
