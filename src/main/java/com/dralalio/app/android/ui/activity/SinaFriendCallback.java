package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.utils.PageCountListener;

/**
 * Forwards only the current page to the activity, and the total is ignored.
 */
class SinaFriendCallback implements PageCountListener {
    final SinaFriendListActivity activity;

    SinaFriendCallback(SinaFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageChanged(int current, int total) {
        SinaFriendListActivity.onPageChanged(activity, current);
    }
}
