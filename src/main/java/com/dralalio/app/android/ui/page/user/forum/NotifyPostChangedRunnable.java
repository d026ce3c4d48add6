/*
 * Runs on the UI thread and tells the post adapter, reached through the callback chain, that its
 * items changed.
 */
package com.dralalio.app.android.ui.page.user.forum;

class NotifyPostChangedRunnable implements Runnable {

    final PostDeleteCallback parent;

    NotifyPostChangedRunnable(PostDeleteCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.adapter.notifyDataSetChanged();
    }
}
