package com.dralalio.app.android.ui.page.user.message;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Fitter-life entry of the message centre header: clears its unread badge and opens the list of message type 2.
 */
class ThirdCountClickListener extends DebouncedClickListener {
    final MessageCenterListActivity activity;

    ThirdCountClickListener(MessageCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.thirdUnread = 0;
        activity.thirdCountText.setVisibility(View.GONE);
        activity.updateClearAllView();
        MessageCommonListActivity.start(activity, 2);
    }
}
