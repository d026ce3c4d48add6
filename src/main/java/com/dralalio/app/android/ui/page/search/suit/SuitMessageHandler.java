/*
 * Handler that turns message 1001, queued with a delay by SuitQueryChangeCallback and carrying the
 * keyword as obj, into a search on the activity.
 */
package com.dralalio.app.android.ui.page.search.suit;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class SuitMessageHandler extends Handler
{
    /**
     * A weak reference, so queued messages don't keep the activity alive; once the activity is
     * collected, messages are dropped.
     */
    private final WeakReference<SearchSuitActivity> activityRef;

    SuitMessageHandler(final SearchSuitActivity searchSuitActivity) {
        this.activityRef = new WeakReference<SearchSuitActivity>(searchSuitActivity);
    }

    @Override
    public void handleMessage(final Message message) {
        super.handleMessage(message);
        final SearchSuitActivity searchSuitActivity = this.activityRef.get();
        if (searchSuitActivity != null) {
            switch (message.what) {
                case 1001: {
                    // obj must be non-null here; any other message code is ignored.
                    searchSuitActivity.runSearch(message.obj.toString());
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }
}
