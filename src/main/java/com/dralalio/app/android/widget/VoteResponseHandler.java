package com.dralalio.app.android.widget;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

/**
 * Answer of vote.send; runs off the main thread, so it only hands the outcome to the view's handler.
 */
class VoteResponseHandler extends JsonResponseHandler {

    final CYZSVoteView view;

    VoteResponseHandler(CYZSVoteView view) {
        this.view = view;
    }

    @Override
    public void onSuccess(JSONObject response) {
        view.handler.sendEmptyMessage(1);
    }

    @Override
    public void onFailure(Throwable throwable, String errorCode) {
        view.handler.sendEmptyMessage(2);
    }

    @Override
    public void onNetworkError(NetworkErrorException exception) {
        view.handler.sendEmptyMessage(2);
    }
}
