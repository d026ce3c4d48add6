/*
 * Accepts a JSON response and ignores both outcomes, so a request sent with it changes no fragment
 * state and shows nothing.
 */
package com.dralalio.app.android.ui.page.cart.fragment;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class EmptyCallback extends JsonResponseHandler {

    final CYZSCartFragment fragment;

    EmptyCallback(CYZSCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject obj) {
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
    }

}
