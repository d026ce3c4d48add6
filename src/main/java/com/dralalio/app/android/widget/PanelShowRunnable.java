package com.dralalio.app.android.widget;

/**
 * Runs after a panel has opened in the keyboard's place: tells the screen (as if the keyboard
 * were up) and shows the extra view that closes the panel.
 */
class PanelShowRunnable implements Runnable {

    final ChatSmileyCommentWidget commentWidget;

    PanelShowRunnable(ChatSmileyCommentWidget widget) {
        commentWidget = widget;
    }

    @Override
    public void run() {
        if (commentWidget.keyboardListener != null) {
            commentWidget.keyboardListener.onToggle(true);
            commentWidget.showExtraView();
        }
    }
}
