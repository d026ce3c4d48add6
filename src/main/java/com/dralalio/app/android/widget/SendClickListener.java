package com.dralalio.app.android.widget;

import android.view.View;

import com.dralalio.app.android.listener.DebouncedClickListener;

/**
 * Hands a send click of the chat input on to the screen's listener; a null listener ignores it.
 */
class SendClickListener extends DebouncedClickListener {

    final ChatSmileyCommentWidget commentWidget;
    final DebouncedClickListener delegate;

    SendClickListener(ChatSmileyCommentWidget widget, DebouncedClickListener delegate) {
        commentWidget = widget;
        this.delegate = delegate;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (delegate != null) {
            delegate.onDebouncedClick(v);
        }
    }
}
