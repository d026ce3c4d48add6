package com.dralalio.app.android.ui.page.user.message;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Collocation entry of the message centre header: clears its unread badge and opens the list of message type 4.
 */
class FirstCountClickListener extends DebouncedClickListener {
    final MessageCenterListActivity activity;

    FirstCountClickListener(MessageCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.firstUnread = 0;
        activity.firstCountText.setVisibility(View.GONE);
        activity.updateClearAllView();
        MessageCommonListActivity.start(activity, 4);
    }
}
