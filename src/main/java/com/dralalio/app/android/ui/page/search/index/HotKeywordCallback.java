/*
 * Handles the JSON response of the hot keyword click statistic sent by HotKeywordClickListener;
 * both its success and failure handlers take no action.
 */
package com.dralalio.app.android.ui.page.search.index;

import org.json.JSONObject;

import com.dralalio.app.android.controller.JsonResponseHandler;

class HotKeywordCallback extends JsonResponseHandler {
    final HotKeywordClickListener listener;

    HotKeywordCallback(HotKeywordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response) {
    }

    @Override
    public void onFailure(Throwable e, String response) {
    }
}
