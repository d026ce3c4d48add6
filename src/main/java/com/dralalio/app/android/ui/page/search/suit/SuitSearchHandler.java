/*
 * Delivers the delayed message with code 1001 that SuitSearchTextListener posts, and runs
 * requestSearch with the message's text. The activity is held only weakly, so a message that fires
 * after the activity has been collected is dropped.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class SuitSearchHandler extends Handler {

    private final WeakReference<SearchSuitActivity> activityRef;

    SuitSearchHandler(SearchSuitActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        SearchSuitActivity activity = this.activityRef.get();
        if (activity != null) {
            switch (msg.what) {
                case 1001:
                    // msg.obj carries the keyword string set by the sender; it must be non-null
                    // here.
                    SearchSuitActivity.requestSearch(activity, msg.obj.toString());
                    return;
                default:
                    return;
            }
        }
    }
}
