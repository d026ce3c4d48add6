/*
 * Debounced click handler that makes the chat list's inner ListView lay out again with
 * stack-from-bottom left off.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;
import android.widget.ListView;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ChatListToggleClickListener extends DebouncedClickListener {
    final BaseChatListActivity activity;

    ChatListToggleClickListener(BaseChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // setStackFromBottom only requests layout when the value changes. Setting it true first
        // makes the following false call a real change, even when it was already false.
        if (!activity.refreshListView.getRefreshableView()
                .isStackFromBottom()) {
            activity.refreshListView
                    .getRefreshableView().setStackFromBottom(true);
        }
        activity.refreshListView
                .getRefreshableView().setStackFromBottom(false);
    }
}
