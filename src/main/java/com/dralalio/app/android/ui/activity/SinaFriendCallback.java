package com.dralalio.app.android.ui.activity;

import com.dralalio.app.android.utils.AfterLoginListener;

/**
 * Forwards only the current page to the activity, and the total is ignored.
 */
class SinaFriendCallback implements AfterLoginListener {
    final SinaFriendListActivity activity;

    SinaFriendCallback(SinaFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginFinished(int current, int total) {
        SinaFriendListActivity.onPageChanged(activity, current);
    }
}
