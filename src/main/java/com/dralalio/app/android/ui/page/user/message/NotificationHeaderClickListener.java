package com.dralalio.app.android.ui.page.user.message;

import android.view.View;

import com.dralalio.app.android.AppContext;
import com.dralalio.app.android.AppSettings;
import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Closes the "turn on notifications" header for the current user; updateNoticeHeader keeps it away
 * while "showNotificationMsg" holds that user's id.
 */
class NotificationHeaderClickListener extends DebouncedClickListener {
    final MessageCenterListActivity activity;

    NotificationHeaderClickListener(MessageCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        AppSettings.getInstance().putString("showNotificationMsg", AppContext.userId);
        activity.updateNoticeHeader();
    }
}
