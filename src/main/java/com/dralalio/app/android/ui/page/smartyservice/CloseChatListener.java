package com.dralalio.app.android.ui.page.smartyservice;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

class CloseChatListener extends DebouncedClickListener {
    final SmartYChatActivity categories;

    CloseChatListener(SmartYChatActivity smartYChatActivity) {
        this.categories = smartYChatActivity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Everything is reset: selection, panel, input focus, then the anchor is hidden and the
        // input weight restored.
        this.categories.smileyWidget.toggleEmojiPanel(false);
        this.categories.smileyWidget.hideKeyboard();
        this.categories.smileyWidget.togglePanel(false);
        this.categories.smileyAnchor.setVisibility(View.GONE);
        this.categories.resetInputWeight();
    }
}
