/*
 * Receives the response to the collect-click statistics request; both handlers are empty, so
 * neither success nor failure changes the collect state shown.
 */
package com.dralalio.app.android.ui.adapter;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class CollectCallback extends JsonResponseHandler {
    final CollectClickListener parent;

    CollectCallback(CollectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onFailure(Throwable t, String strMsg) {

    }
}
