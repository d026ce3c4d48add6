/*
 * ForumPostDetailReceiver runs this a second after a reply to this thread succeeds; it sets
 * needScrollToReply so the next load scrolls to the replies, then refreshes, and it does nothing
 * while the adapter is null.
 */
package com.dralalio.app.android.ui.page.forum.detail;

class DelayedReloadTask implements Runnable {

    final ForumPostDetailReceiver receiver;

    DelayedReloadTask(ForumPostDetailReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        if (receiver.activity.adapter == null) {
            return;
        }
        receiver.activity.needScrollToReply = true;
        receiver.activity.onRefreshRequested();
    }
}
