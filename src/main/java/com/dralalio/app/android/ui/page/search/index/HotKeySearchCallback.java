/*
 * Receives the reply to the hot-keyword click statistic. Both handlers have empty bodies, so
 * neither success nor failure changes anything on screen.
 */
package com.dralalio.app.android.ui.page.search.index;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class HotKeySearchCallback extends JsonResponseHandler {

    final HotKeyClickListener clickListener;

    HotKeySearchCallback(HotKeyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {

    }

    @Override
    public void onFailure(Throwable throwable, String s) {

    }
}
