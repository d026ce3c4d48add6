package com.dralalio.app.android.widget;

import android.view.View;

/**
 * A tap on the chat input closes the smiley and more panels and brings up the keyboard.
 */
class InputClickListener implements View.OnClickListener {

    final ChatSmileyCommentWidget commentWidget;

    InputClickListener(ChatSmileyCommentWidget widget) {
        commentWidget = widget;
    }

    @Override
    public void onClick(View v) {
        commentWidget.setPanelMode(true, false);
    }
}
