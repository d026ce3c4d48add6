/*
 * Runs on the UI thread and passes the stored response, together with the owning callback's
 * autoLogin flag, to the activity's handleLoginSuccess.
 */
package com.dralalio.app.android.ui.activity;

import org.json.JSONObject;

class AutoLoginSuccessRunnable implements Runnable {
    final JSONObject data;
    final AutoLoginCallback callback;

    AutoLoginSuccessRunnable(AutoLoginCallback autoLoginCallback, JSONObject response) {
        super();
        callback = autoLoginCallback;
        data = response;
    }

    @Override
    public void run() {
        callback.activity.handleLoginSuccess(data, callback.autoLogin);
    }
}
