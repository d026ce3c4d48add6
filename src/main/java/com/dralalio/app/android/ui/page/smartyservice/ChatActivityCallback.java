/*
 * Handles the two buttons of the chat startup view: the primary one closes SmartYChatActivity, and
 * the secondary one removes the view and stores the first-entry preference flag.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import com.dralalio.app.android.utils.PrefsUtils;

class ChatActivityCallback implements StartupCallback {
    final SmartYChatActivity activity;

    ChatActivityCallback(SmartYChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryClick() {
        this.activity.finish();
    }

    @Override
    public void onSecondaryClick() {
        this.activity.rootLayout.removeView(this.activity.startupView);
        PrefsUtils.putBoolean("first_enter_y_chat", true);
    }
}
