/*
 * Refreshes the reply list after a deletion, reaching ReplyListAdapter through ReplyDeleteCallback
 * and its ReplySwipeMenuListener parent.
 */
package com.dralalio.app.android.ui.page.user.forum;

class NotifyReplyChangedRunnable implements Runnable {

    final ReplyDeleteCallback parent;

    NotifyReplyChangedRunnable(ReplyDeleteCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.adapter.notifyDataSetChanged();
    }
}
