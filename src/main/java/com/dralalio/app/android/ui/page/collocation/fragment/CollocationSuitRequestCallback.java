/*
 * Response handler for the report-item click statistic. Both onSuccess and onFailure are empty, so
 * any reply or error is dropped, and the parent listener it holds is not read here.
 */
package com.dralalio.app.android.ui.page.collocation.fragment;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

/**
 * Describe: 默认回调
 */
class CollocationSuitRequestCallback extends JsonResponseHandler {
    final CollocationSuitReportClickListener parent;

    CollocationSuitRequestCallback(CollocationSuitReportClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject json) {

    }

    @Override
    public void onFailure(Throwable e, String responseString) {

    }
}
