/*
 * ForumPostDetailReceiver posts this Runnable a second after a refresh broadcast; it reloads
 * through onRefreshRequested unless the adapter is still null.
 */
package com.dralalio.app.android.ui.page.forum.detail;

class DelayedRefreshTask implements Runnable {

    final ForumPostDetailReceiver receiver;

    DelayedRefreshTask(ForumPostDetailReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        if (receiver.activity.adapter == null) {
            return;
        }
        receiver.activity.onRefreshRequested();
    }
}
