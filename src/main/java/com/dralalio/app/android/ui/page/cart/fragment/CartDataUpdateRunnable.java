package com.dralalio.app.android.ui.page.cart.fragment;

import org.json.JSONObject;

/**
 * Hands a cart response to handleResponse on the UI thread, with no context check.
 */
class CartDataUpdateRunnable implements Runnable {

    final CartDataCallback callback;
    final JSONObject data;

    CartDataUpdateRunnable(CartDataCallback callback, JSONObject data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        callback.fragment.handleResponse(data, callback.isRefresh);
    }

}
