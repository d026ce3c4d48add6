/*
 * Delayed refresh after a reply succeeds; it reloads the list only if the activity has an adapter.
 */
package com.dralalio.app.android.ui.page.forum.commentpost;

class RefreshDelayTask implements Runnable {
    final ReplySuccessReceiver receiver;

    RefreshDelayTask(ReplySuccessReceiver replysuccessreceiver) {
        super();
        receiver = replysuccessreceiver;
    }

    @Override
    public void run() {
        if (receiver.activity.adapter != null)
            receiver.activity.onRefreshRequested();
    }
}
