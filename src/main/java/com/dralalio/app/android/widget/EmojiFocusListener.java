package com.dralalio.app.android.widget;

import android.view.View;

/**
 * Resets the smiley icon and closes the panels when the chat input gains focus.
 */
class EmojiFocusListener implements View.OnFocusChangeListener {

    final ChatSmileyCommentWidget commentWidget;

    EmojiFocusListener(ChatSmileyCommentWidget widget) {
        commentWidget = widget;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        commentWidget.onEmojiFocusChanged(v, hasFocus);
    }
}
