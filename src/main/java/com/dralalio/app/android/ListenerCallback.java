/*
 * Adapts a JSON response handler to a ResultListener: on success it first passes the response to
 * AppContext.handleResponse and then calls the listener's onSuccess, while failures and network
 * errors both call onFailure. A null listener is allowed and skipped.
 */
package com.dralalio.app.android;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class ListenerCallback extends JsonResponseHandler {
    final AppContext appContext;
    final ResultListener listener;

    ListenerCallback(AppContext appContext1, ResultListener listener1) {
        this.appContext = appContext1;
        this.listener = listener1;
    }

    @Override
    public void onSuccess(JSONObject response) {
        appContext.handleResponse(response);
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onFailure(Throwable cause, String content) {
        if (listener != null) {
            listener.onFailure();
        }
    }

    @Override
    public void onNetworkError(NetworkErrorException networkCause) {
        if (listener != null) {
            listener.onFailure();
        }
    }
}
