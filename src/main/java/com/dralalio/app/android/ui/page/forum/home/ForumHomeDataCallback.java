/*
 * Takes a list-data result and posts it to the activity's UI thread, where a
 * ForumHomeDataUpdateTask applies it to the list fragment.
 */
package com.dralalio.app.android.ui.page.forum.home;

import com.dralalio.app.android.data.DataMessage;
import com.dralalio.app.android.data.ResultCallback;

class ForumHomeDataCallback implements ResultCallback {
    final ForumHomeListFragment fragment;
    /**
     * Read by the update task to choose between a full adapter refresh and a range insert.
     */
    final boolean fromCache;

    ForumHomeDataCallback(ForumHomeListFragment fragment, boolean fromCache) {
        this.fragment = fragment;
        this.fromCache = fromCache;
    }

    @Override
    public void onResult(final DataMessage result) {
        this.fragment.activity.runOnUiThread(new ForumHomeDataUpdateTask(this, result));
    }
}
