package com.dralalio.app.android.widget;

import com.dralalio.app.android.utils.ImageLoadUtils;

/**
 * Gives the chat input focus and opens the keyboard once the panels have closed.
 */
class DelayedKeyboardShower implements Runnable {

    final ChatSmileyCommentWidget commentWidget;

    DelayedKeyboardShower(ChatSmileyCommentWidget widget) {
        commentWidget = widget;
    }

    @Override
    public void run() {
        commentWidget.editText.requestFocus();
        ImageLoadUtils.showSoftInput(commentWidget.context, commentWidget.editText);
    }
}
