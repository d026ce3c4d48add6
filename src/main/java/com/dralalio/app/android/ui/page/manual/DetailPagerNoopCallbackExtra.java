/*
 * Handler of the same shape tied to a SuitManualDetailViewPagerFragment. It keeps the fragment
 * reference, but neither onSuccess nor onFailure reads the response or touches the fragment.
 */
package com.dralalio.app.android.ui.page.manual;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class DetailPagerNoopCallbackExtra extends JsonResponseHandler{
  final SuitManualDetailViewPagerFragment fragment;
  
    DetailPagerNoopCallbackExtra(SuitManualDetailViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject response) {
        
    }

    @Override
    public void onFailure(Throwable error, String content) {
        
    }
}
