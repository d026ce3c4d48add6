/*
 * Response handler for the advert position stat. Both onSuccess and onFailure have empty bodies,
 * so the server's reply and any error have no effect on the UI.
 */
package com.dralalio.app.android.ui.page.main.home.widget;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class AdvertStatCallback extends JsonResponseHandler{

    final AdvertClick owner;

    AdvertStatCallback(AdvertClick owner){
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject response) {

    }

    @Override
    public void onFailure(Throwable error, String content) {

    }
}
