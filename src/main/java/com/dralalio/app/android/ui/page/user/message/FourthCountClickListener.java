package com.dralalio.app.android.ui.page.user.message;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Visitor entry (sellers only) of the message centre header: clears its unread badge and opens the list of message type 6.
 */
class FourthCountClickListener extends DebouncedClickListener {
    final MessageCenterListActivity activity;

    FourthCountClickListener(MessageCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.sixthUnread = 0;
        activity.sixthCountText.setVisibility(View.GONE);
        activity.updateClearAllView();
        MessageCommonListActivity.start(activity, 6);
    }
}
