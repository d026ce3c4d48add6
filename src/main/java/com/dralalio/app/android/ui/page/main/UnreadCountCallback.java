/*
 * Reads data.unreadCount from a successful response into AppContext.unReadFollowCount; a missing
 * data object or a failed request leaves the count as it was.
 */
package com.dralalio.app.android.ui.page.main;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

class UnreadCountCallback extends JsonResponseHandler {
    final MainActivity mainActivity;

    UnreadCountCallback(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onSuccess(JSONObject object) {
        JSONObject data = object.optJSONObject("data");
        if (data != null) {
            // optInt gives 0 when unreadCount is absent, so a data object without it clears the
            // count.
            AppContext.unReadFollowCount = data.optInt("unreadCount");
        }
    }

    @Override
    public void onFailure(Throwable e, String errorResponse) {
    }
}
