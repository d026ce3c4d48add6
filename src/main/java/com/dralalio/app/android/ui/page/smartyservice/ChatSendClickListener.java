/*
 * Send button handler: takes the typed text and, if there is any, clears the box, hides the
 * keyboard and sends it with false as the second argument.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.text.TextUtils;
import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ChatSendClickListener extends DebouncedClickListener {
    final SmartYChatActivity activity;
    ChatSendClickListener(SmartYChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        String text = activity.smileyWidget.getInputText();
        // TextUtils.isEmpty covers both null and empty text, so such clicks do nothing.
        if (!TextUtils.isEmpty(text)) {
            activity.smileyWidget.clearInput();
            activity.smileyWidget.hideKeyboard();

            activity.sendTextMessage(text, false);
        }
    }
}
