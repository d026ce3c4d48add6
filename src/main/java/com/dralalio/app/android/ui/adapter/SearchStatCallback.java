/*
 * Receives the response to the search click statistic; both handlers are empty, so success and
 * failure are ignored alike.
 */
package com.dralalio.app.android.ui.adapter;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class SearchStatCallback extends JsonResponseHandler {

    final SearchItemCallback parent;

    SearchStatCallback(SearchItemCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onFailure(Throwable t, String strMsg) {

    }
}
