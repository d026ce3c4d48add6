package com.dralalio.app.android.ui.page.cart.fragment;

import org.json.JSONObject;

/**
 * Hands a login response to onLoginSuccess on the UI thread, with no context check.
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
        callback.fragment.onLoginSuccess(data, callback.isRefresh);
    }

}
