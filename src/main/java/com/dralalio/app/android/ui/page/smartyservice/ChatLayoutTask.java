package com.dralalio.app.android.ui.page.smartyservice;

import android.view.View;

class ChatLayoutTask implements Runnable {
    final ChatKeyboardLayoutListener categories;

    ChatLayoutTask(ChatKeyboardLayoutListener listener) {
        this.categories = listener;
    }

    @Override
    public void run() {
        // The height is read when the task runs, not when it is created, so it reflects the layout
        // at that moment.
        this.categories.activity.inputHeight = this.categories.activity.resizeLayout.getHeight();
        this.categories.activity.updateInputHeight();
        // The anchor is shown only after the input height is updated, and the list then scrolls so
        // the last message stays visible.
        this.categories.activity.smileyAnchor.setVisibility(View.VISIBLE);
        this.categories.activity.scrollToBottom(0L);
    }
}
