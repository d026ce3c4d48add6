/*
 * Redraws the first adapter row, which TagFollowReceiver has just updated, once posted to the UI
 * thread.
 */
package com.dralalio.app.android.ui.page.suit.tag;

class RefreshTopItemRunnable implements Runnable {
    final TagFollowReceiver receiver;

    RefreshTopItemRunnable(TagFollowReceiver widget) {
        this.receiver = widget;
    }

    @Override
    public void run() {
        ((SuitTagAdapter) receiver.activity.adapter).notifyItemChanged(0);
    }
}
