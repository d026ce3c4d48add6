/*
 * Reacts to the keyboard showing or hiding: when it is shown, the list is sized to its content and
 * scrolled to the end; when it is hidden, the list is stretched to fill.
 */
package com.dralalio.app.android.ui.page.chat.detail;

import com.dralalio.app.android.listener.BooleanCallback;

class KeyboardStateListener implements BooleanCallback {
    MessageBoardActivity boardActivity;
    KeyboardStateListener(MessageBoardActivity boardActivity){
        this.boardActivity = boardActivity;
    }
    @Override
    public void onToggle(boolean b) {
        if (b) {
            boardActivity.resizeListToContent();
            boardActivity.scrollToBottom(50);
        } else {
            boardActivity.stretchListToFill();
        }
    }
}
