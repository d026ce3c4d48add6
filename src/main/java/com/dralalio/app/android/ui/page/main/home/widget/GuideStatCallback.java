/*
 * Response handler for the guide dismiss report sent by GuideClickListener. Both callbacks have
 * empty bodies, so the reply and any failure change nothing.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class GuideStatCallback extends JsonResponseHandler{

    final GuideClickListener owner;

    GuideStatCallback(GuideClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
