/*
 * Applies a loaded collect state on the UI thread. It stores the state in the chooser's
 * collocation field, redraws the collect button from it, and then hides loading.
 */
package com.dralalio.app.android.ui.page.forum;

class ForumCollectStateUpdater implements Runnable {

    final ForumCollectCallback outer;

    final boolean isCollected;

    ForumCollectStateUpdater(ForumCollectCallback forumCollectCallback, boolean data) {
        outer = forumCollectCallback;
        isCollected = data;
    }

    @Override
    public void run() {
        outer.chooser.collocation = isCollected;
        outer.chooser.setCollected(outer.chooser.collocation);
        outer.chooser.hideLoading();
    }

}
