package com.dralalio.app.android.ui.page.user.message;

import android.accounts.NetworkErrorException;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.controller.JsonResponseHandler;
import com.dralalio.app.android.utils.ImageLoadUtils;

import org.json.JSONObject;

/**
 * Result of chat.setRead after "clear all": every count of the screen goes to zero and the list
 * shows all notices as read.
 */
class ClearUnreadCallback extends JsonResponseHandler {
    final MessageCenterListActivity activity;

    ClearUnreadCallback(MessageCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        AppContext.unReadChatCount = 0;
        // the answer comes on a worker thread; the screen is redrawn on its own
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.clearCounts();
            }
        });
    }

    @Override
    public void onFailure(Throwable e, String responseString) {
        ImageLoadUtils.showToast(e.getMessage());
    }
}
