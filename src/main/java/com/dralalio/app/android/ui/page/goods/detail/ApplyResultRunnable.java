/*
 * Carries a request result onto the UI thread: run passes the stored JSON and the callback's
 * forceRefresh flag to the activity's onLoginSuccess.
 */
package com.dralalio.app.android.ui.page.goods.detail;

import org.json.JSONObject;

class ApplyResultRunnable implements Runnable {
    final GoodsDetailRequestCallback callback;
    final JSONObject data;

    ApplyResultRunnable(GoodsDetailRequestCallback callback, JSONObject data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        callback.activity.onLoginSuccess(data, callback.forceRefresh);
    }
}
