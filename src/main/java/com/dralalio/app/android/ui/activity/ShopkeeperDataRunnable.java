/*
 * Binds the "data" object from the shopkeeper response into the activity. It is posted through
 * runOnUiThread, so the views are touched on the UI thread.
 */
package com.dralalio.app.android.ui.activity;

import org.json.JSONObject;

class ShopkeeperDataRunnable implements Runnable {
    final ShopkeeperDataCallback callback;
    final JSONObject data;

    ShopkeeperDataRunnable(ShopkeeperDataCallback callback, JSONObject data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        callback.activity.bindUserInfo(data);
    }
}
