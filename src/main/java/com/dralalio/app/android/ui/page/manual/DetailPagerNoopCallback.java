/*
 * Response handler tied to a SuitManualDetailViewPagerFragment. Its success and failure callbacks
 * both do nothing, so a request using it changes nothing in that fragment.
 */
package com.dralalio.app.android.ui.page.manual;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class DetailPagerNoopCallback extends JsonResponseHandler{

    final SuitManualDetailViewPagerFragment fragment;

    DetailPagerNoopCallback(SuitManualDetailViewPagerFragment fragment) {
       this.fragment=fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        
    }

    @Override
    public void onFailure(Throwable error, String content) {
        
    }
}
