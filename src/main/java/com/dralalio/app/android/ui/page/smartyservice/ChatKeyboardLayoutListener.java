/*
 * Reacts to layout changes of the input area: stores its first non-empty height for the smiley
 * panel, then schedules a re-layout or a panel hide 100 ms later.
 */
package com.dralalio.app.android.ui.page.smartyservice;

import com.dralalio.app.android.widget.RectCallback;

class ChatKeyboardLayoutListener implements RectCallback {
    final SmartYChatActivity activity;
    ChatKeyboardLayoutListener(SmartYChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChanged(int left, int top, int right, int bottom) {
        // Only the first positive height is kept; e.g. top 1200, bottom 1900 stores 700, and later
        // changes leave it alone.
        if (activity.inputHeight == 0 && bottom > top) {
            activity.inputHeight = bottom - top;
            activity.smileyWidget.setKeyboardHeight(activity.inputHeight);
        }
        if (bottom > top) {
            activity.chatListView.postDelayed(new ChatLayoutTask(this), 100);
        } else {
            activity.chatListView.postDelayed(new HideEmptyPanelTask(this), 100);
        }
    }
}
