/*
 * Sends the user from the message centre to the system settings page through
 * NotificationChecker.AppSettingsNavigator.
 */
package com.dralalio.app.android.ui.page.user.message;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;
import com.dralalio.app.android.service.NotificationChecker;

/**
 * The "turn on notifications" header: opens the app's system settings.
 */
class ServiceEntryClickListener extends DebouncedClickListener {
    final MessageCenterListActivity activity;

    ServiceEntryClickListener(MessageCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The activity is the context the settings screen is launched from.
        NotificationChecker.AppSettingsNavigator.openAppSettings(activity);
    }
}
