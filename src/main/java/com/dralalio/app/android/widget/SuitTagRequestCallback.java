/*
 * Response handler for the suit tag click stat; success and failure are both ignored, and the
 * parent listener is only stored.
 */
package com.dralalio.app.android.widget;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class SuitTagRequestCallback extends JsonResponseHandler {

    final com.dralalio.app.android.widget.SuitTagClickListener parent;

    SuitTagRequestCallback(com.dralalio.app.android.widget.SuitTagClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
