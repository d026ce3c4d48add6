package com.dralalio.app.android.ui.page.smartyservice;

import com.dralalio.app.android.utils.PrefsUtils;

class ChatActivityCallback implements StartupCallback {
    final SmartYChatActivity categories;

    ChatActivityCallback(SmartYChatActivity smartYChatActivity) {
        this.categories = smartYChatActivity;
    }

    @Override
    public void onPrimaryClick() {
        // Leaving this way does not write the first-enter flag.
        this.categories.finish();
    }

    @Override
    public void onSecondaryClick() {
        // Only this path removes the startup view and records the flag.
        this.categories.rootLayout.removeView(this.categories.startupView);
        PrefsUtils.putBoolean3("first_enter_y_chat", true);
    }
}
