package com.dralalio.app.android.widget;

import android.view.View;

/**
 * Hands a click on the chat input's add button on to the more panel's toggle listener.
 */
class AddClickListener implements View.OnClickListener {

    final ChatSmileyCommentWidget commentWidget;
    final View.OnClickListener delegate;

    AddClickListener(ChatSmileyCommentWidget widget, View.OnClickListener delegate) {
        commentWidget = widget;
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        if (delegate != null) {
            delegate.onClick(v);
        }
    }
}
