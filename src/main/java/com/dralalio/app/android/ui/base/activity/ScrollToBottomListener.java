/*
 * Debounced click handler that moves the chat list to its last item.
 */
package com.dralalio.app.android.ui.base.activity;

import android.view.View;
import android.widget.ListView;

import com.dralalio.app.android.listener.DebouncedClickListener;

class ScrollToBottomListener extends DebouncedClickListener {

    final BaseChatListActivity activity;

    ScrollToBottomListener(final BaseChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {

        // Setting stack-from-bottom to true and then to false makes the ListView lay out again
        // from its end, which brings the last item into view; the flag is false afterward either
        // way.
        if (!activity.refreshListView.getRefreshableView().isStackFromBottom()) {
            activity.refreshListView.getRefreshableView().setStackFromBottom(true);
        }
        activity.refreshListView.getRefreshableView().setStackFromBottom(false);

    }
}
