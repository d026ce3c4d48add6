/*
 * Handles the reply to a user info request. Success passes the response to
 * AppContext.doAfterGetUserInfo and then tells the listener. A failure reply and a network error
 * both end in the listener's onFailure. The listener may be null, in which case only the success
 * handling runs.
 */
package com.dralalio.app.android;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class UserInfoCallback extends JsonResponseHandler {
    final AppContext appContext;
    final ResultListener listener;

    UserInfoCallback(AppContext appContext, ResultListener listener) {
        this.appContext = appContext;
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response) {
        appContext.doAfterGetUserInfo(response);
        if (listener != null){
            listener.onSuccess();
        }
    }

    @Override
    public void onFailure(Throwable e, String response) {
        if (listener != null){
            listener.onFailure();
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        if (listener != null){
            listener.onFailure();
        }
    }
}
