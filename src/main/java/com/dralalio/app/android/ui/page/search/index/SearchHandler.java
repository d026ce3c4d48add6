/*
 * Handler that runs the delayed suggestion lookup scheduled by SearchTextWatcher. It holds the
 * activity weakly, so pending messages do not keep the activity alive.
 */
package com.dralalio.app.android.ui.page.search.index;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class SearchHandler extends Handler {
    private final WeakReference<SearchActivity> activityRef;

    SearchHandler(SearchActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        SearchActivity activity = this.activityRef.get();
        // Messages that arrive after the activity has been collected are dropped.
        if (activity != null) {
            switch(message.what) {
            case 6:
                // delayed suggestion lookup for the current input
                activity.lastKeyword = activity.searchInput.getText().toString();
                activity.dispatchSearch(activity.lastKeyword);
                break;
            default:
                break;
            }
        }

    }
}
