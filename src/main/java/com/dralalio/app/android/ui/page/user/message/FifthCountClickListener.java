package com.dralalio.app.android.ui.page.user.message;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Seller-notification entry (sellers only) of the message centre header: clears its unread badge and opens the list of message type 5.
 */
class FifthCountClickListener extends DebouncedClickListener {
    final MessageCenterListActivity activity;

    FifthCountClickListener(MessageCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.fifthUnread = 0;
        activity.fifthCountText.setVisibility(View.GONE);
        activity.updateClearAllView();
        MessageCommonListActivity.start(activity, 5);
    }
}
