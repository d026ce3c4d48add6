/*
 * Runs after a keyboard layout change: it stores the resize layout's current height as the input
 * height, applies it, shows the smiley anchor and scrolls the chat to the bottom.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import android.view.View;

class ChatLayoutTask implements Runnable {
    final ChatKeyboardLayoutListener listener;

    ChatLayoutTask(ChatKeyboardLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.inputHeight = this.listener.activity.resizeLayout.getHeight();
        this.listener.activity.updateInputHeight();
        this.listener.activity.smileyAnchor.setVisibility(View.VISIBLE);
        this.listener.activity.scrollToBottom(0L);
    }
}
