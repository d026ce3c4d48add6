/*
 * On each debounced click, starts the authorise-then-share flow with the value 1 and records share
 * click 105 with 5.
 */
package com.dralalio.app.android.ui.activity;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.utils.ShareUtils;

class SinaInviteClickListener extends DebouncedClickListener {
    final SinaFriendListActivity activity;

    SinaInviteClickListener(SinaFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        SinaFriendListActivity.authorizeAndShare(activity, 1);
        // The statistic is sent right after the flow starts, whether or not the share later
        // succeeds.
        ShareUtils.shareClick(105, 5, null);
    }
}
