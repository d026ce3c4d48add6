/*
 * This response handler goes with the report click statistic. Both onSuccess and onFailure are
 * empty, so neither success nor error changes the UI.
 */
package com.dralalio.app.android.ui.page.collocation;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class ReportSubmitCallback extends JsonResponseHandler {

    final ReportSubmitListener parent;

    ReportSubmitCallback(ReportSubmitListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {

    }

    @Override
    public void onFailure(Throwable throwable, String s) {

    }


}
