/*
 * Keyboard toggle hook: when shown it updates the input height and calls scrollToBottom(50), when
 * hidden it resets the input weight.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import com.dralalio.app.android.listener.BooleanCallback;

class ChatKeyboardListener implements BooleanCallback {
    final SmartYChatActivity activity;
    ChatKeyboardListener(SmartYChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean toggled) {
        if (toggled) {
            activity.updateInputHeight();
            activity.scrollToBottom(50);
        }
        else {
            activity.resetInputWeight();
        }
    }
}
