/*
 * Delivers message 1001 to the activity, which requests user tips for the message object's text.
 */
package com.dralalio.app.android.ui.page.search.user;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class SearchMessageHandler extends Handler {
    /**
     * Held weakly so a queued message does not keep a finished activity alive; once the activity
     * is collected, messages are dropped.
     */
    private final WeakReference<SearchUserActivity> activityRef;

    SearchMessageHandler(SearchUserActivity activity) {
        this.activityRef = new WeakReference<SearchUserActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        final SearchUserActivity activity = activityRef.get();
        if (activity != null) {
            switch (msg.what) {
                case 1001:
                    activity.loadUsers(msg.obj.toString());
                    break;
            }
        }
    }
}
