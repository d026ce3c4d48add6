package com.dralalio.app.android.ui.page.user.message;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Reminder entry of the message centre header: clears its unread badge and opens the list of message type 3.
 */
class SecondCountClickListener extends DebouncedClickListener {
    final MessageCenterListActivity activity;

    SecondCountClickListener(MessageCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.secondUnread = 0;
        activity.secondCountText.setVisibility(View.GONE);
        activity.updateClearAllView();
        MessageCommonListActivity.start(activity, 3);
    }
}
