/*
 * Relays the add-to-cart reply to the chooser activity and posts each outcome to the UI thread: a
 * success passes the response to AddToCartTask, a failure passes the exception's message to
 * ShowMessageTask, and a network error runs ShowErrorTask.
 */
package com.dralalio.app.android.ui.page.suit.chooser;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class CartCallback extends JsonResponseHandler {

    final GoodsSizeChooserActivity activity;

    CartCallback(GoodsSizeChooserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        activity.runOnUiThread(new AddToCartTask(this, response));
    }

    @Override
    public void onFailure(final Throwable e, final String msg) {
        final String errorMessage = e.getMessage();
        activity.runOnUiThread(new ShowMessageTask(this, errorMessage));

    }

    @Override
    public void onNetworkError(NetworkErrorException e) {
        activity.runOnUiThread(new ShowErrorTask(this));
    }
}
