/*
 * Redraws only row 0, where the top item sits, reaching the adapter through the receiver's
 * activity and casting it to SuitListByTagAdapter.
 */
package com.dralalio.app.android.ui.page.suit.tag;

class TopItemChangedTask implements Runnable {

    final CollectFollowReceiver receiver;

    TopItemChangedTask(final CollectFollowReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        ((SuitListByTagAdapter) receiver.activity.adapter).notifyItemChanged(0);
    }
}
