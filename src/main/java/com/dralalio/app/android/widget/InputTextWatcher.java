/*
 * Forwards each change of the chat input to ChatSmileyCommentWidget; only afterTextChanged acts.
 */
package com.dralalio.app.android.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Enables the send button only while the chat input holds text.
 */
class InputTextWatcher implements TextWatcher {

    final ChatSmileyCommentWidget commentWidget;

    InputTextWatcher(ChatSmileyCommentWidget widget) {
        commentWidget = widget;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Called after every edit, setText included; empty or null text gives false, and anything
        // else, even spaces, gives true.
        commentWidget.setSendButtonState(!TextUtils.isEmpty(s));
    }
}
