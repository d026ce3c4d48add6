/*
 * Debounced click handler that collapses the chat input area: it closes the emoji panel, hides the
 * keyboard and the extra panel, hides the smiley anchor and resets the input weight.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class CloseChatListener extends DebouncedClickListener {
    final SmartYChatActivity activity;

    CloseChatListener(SmartYChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.activity.smileyWidget.toggleEmojiPanel(false);
        this.activity.smileyWidget.hideKeyboard();
        this.activity.smileyWidget.togglePanel(false);
        this.activity.smileyAnchor.setVisibility(View.GONE);
        this.activity.resetInputWeight();
    }
}
