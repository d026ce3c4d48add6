/*
 * Writes the thread's like count into the count text and its liked state into the button's
 * selected state. toggleLike reads that state on the next tap.
 */
package com.dralalio.app.android.ui.page.forum.detail.view;

class LikeUpdateRunnable implements Runnable {
    private final LikeCallback parent;

    LikeUpdateRunnable(LikeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.likeCountView.setText(String.valueOf(parent.thread.praiseCount));
        parent.likeView.setSelected(parent.thread.hasPraised);
    }
}
