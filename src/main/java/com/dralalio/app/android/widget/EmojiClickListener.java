package com.dralalio.app.android.widget;

import android.view.View;

/**
 * Switches the chat input between the smiley panel and the keyboard.
 */
class EmojiClickListener implements View.OnClickListener {

    final ChatSmileyCommentWidget commentWidget;

    EmojiClickListener(ChatSmileyCommentWidget widget) {
        commentWidget = widget;
    }

    @Override
    public void onClick(View v) {
        commentWidget.onEmojiClicked(v);
    }
}
