/*
 * Forwards each outcome of a network request to the UI thread as its own runnable, handing each
 * one this callback: the success response, the failure message, or a network error.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

/**
* 标签 {@link com.dralalio.app.android.controller.JsonResponseHandler}
*/
class SuitNetCallback extends JsonResponseHandler {

    final GoodsSizeChooserActivity activity;

    SuitNetCallback(GoodsSizeChooserActivity goodsSizeChooserActivity) {
        this.activity = goodsSizeChooserActivity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.runOnUiThread(new AddCartResultRunnable(this, response));

    }

    @Override
    public void onFailure(Throwable error, String content) {
        // getMessage may return null, and that null is passed on as it is.
        String s = error.getMessage();
        activity.runOnUiThread(new NetworkErrorRunnable(this, s));
    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        activity.runOnUiThread(new CartAddFailRunnable(this));
    }

}
