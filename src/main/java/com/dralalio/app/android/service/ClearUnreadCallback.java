package com.dralalio.app.android.service;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.BroadcastSender;

import org.json.JSONObject;

class ClearUnreadCallback extends JsonResponseHandler {
    final CartService manager;

    ClearUnreadCallback(CartService manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onSuccess(JSONObject response) {
        BroadcastSender.sendUpdateUserDataBroadcast();
    }

    @Override
    public void onFailure(Throwable e, String responseString) {
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
    }
}
