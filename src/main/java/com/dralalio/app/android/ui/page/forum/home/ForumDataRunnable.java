/*
 * Runs on the UI thread and passes the response's "data" object to the fragment's tab handler,
 * with the flag set to true. If that key is absent or not an object, the handler gets null.
 */
package com.dralalio.app.android.ui.page.forum.home;

import org.json.JSONObject;

class ForumDataRunnable implements Runnable {

    final ForumDataCallback callback;
    final JSONObject data;

    ForumDataRunnable(ForumDataCallback callback, JSONObject data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        callback.fragment.handleTabsResponse(data.optJSONObject("data"), true);
    }

}
