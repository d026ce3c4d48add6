package com.dralalio.app.android.ui.page.user.message;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.ui.page.feedback.FeedbackListActivity;

/**
 * Customer-service entry (sellers only) of the message centre header: opens the feedback chat.
 */
class SixthCountClickListener extends DebouncedClickListener {
    final MessageCenterListActivity activity;

    SixthCountClickListener(MessageCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        FeedbackListActivity.start(activity);
    }
}
