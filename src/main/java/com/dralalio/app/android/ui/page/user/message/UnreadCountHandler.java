package com.dralalio.app.android.ui.page.user.message;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.JsonResponseHandler;

import org.json.JSONObject;

/**
 * Result of notify.getMessageUnreadCount: "count" is the total of unread notices, and the unread
 * count of each message type stands under the type number ("2" fitter life ... "6" visitors).
 */
class UnreadCountHandler extends JsonResponseHandler {
    final MessageCenterListActivity activity;

    UnreadCountHandler(MessageCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (data == null) {
            return;
        }
        AppContext.unReadNotificationCount = data.optInt("count", AppContext.unReadNotificationCount);
        activity.firstUnread = data.optInt("4");
        activity.secondUnread = data.optInt("3");
        activity.thirdUnread = data.optInt("2");
        activity.fifthUnread = data.optInt("5");
        activity.sixthUnread = data.optInt("6");
        // the answer comes on a worker thread; the counts are shown on the screen's
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.showCounts();
            }
        });
    }

    @Override
    public void onFailure(Throwable e, String responseString) {
    }
}
