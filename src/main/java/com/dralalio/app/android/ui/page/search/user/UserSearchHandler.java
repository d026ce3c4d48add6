/*
 * Delivers the delayed message with code 1001 to the user search activity's requestSearch, passing
 * the message's text. The activity is held only weakly, so messages that arrive after it has been
 * collected are ignored, as are any other message codes.
 */
package com.dralalio.app.android.ui.page.search.user;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class UserSearchHandler extends Handler {

    private final WeakReference<SearchUserActivity> activityRef;

    UserSearchHandler(SearchUserActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        SearchUserActivity activity = this.activityRef.get();
        if (activity != null) {
            switch (msg.what) {
                case 1001:
                    // msg.obj must be non-null; its string form is the keyword.
                    activity.requestSearch(msg.obj.toString());
                    return;
                default:
                    return;
            }
        }
    }
}
